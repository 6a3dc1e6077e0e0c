/*
 * Action carrying a list of settings models read from storage.
 */
package targetsettings

import com.ru.notifications.vk.core.model.targetsetting.TargetSettingModel

data class CacheModelListLoadComplete(val modelList: List<TargetSettingModel>): TargetSettingsAction
