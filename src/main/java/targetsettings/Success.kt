/*
 * Loaded state holding the settings list; SaveSettings saves this list.
 */
package targetsettings

import com.ru.notifications.vk.core.model.targetsetting.TargetSettingModel

data class Success(
    val saveAvailable: Boolean,
    val modelList: List<TargetSettingModel>,
    val isRefreshing: Boolean
): TargetSettingsState
