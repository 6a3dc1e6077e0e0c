/*
 * Event flipping one setting; the store re-sends it as SetSettingComplete.
 */
package targetsettings

import com.ru.notifications.vk.core.model.targetsetting.TargetSettingIdModel

data class SetSetting(
    val id: TargetSettingIdModel,
    val enabled: Boolean
): TargetSettingsEvent
