package app.notifications.history

import com.ru.notifications.vk.core.model.targetsetting.TargetSettingTypeModel

/**
 * The server's key of a settings type: "n" notification settings, "h" history settings.
 */
fun TargetSettingTypeModel.toSettingKey(): String = when (this) {
    TargetSettingTypeModel.NOTIFICATION -> "n"
    TargetSettingTypeModel.HISTORY -> "h"
}
