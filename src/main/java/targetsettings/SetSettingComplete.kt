/*
 * Action holding one setting's new enabled flag, dispatched straight from SetSetting.
 */
package targetsettings

import com.ru.notifications.vk.core.model.targetsetting.TargetSettingIdModel

data class SetSettingComplete(
    val id: TargetSettingIdModel,
    val enabled: Boolean
): TargetSettingsAction
