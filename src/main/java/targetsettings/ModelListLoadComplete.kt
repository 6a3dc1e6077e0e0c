/*
 * Action that carries a loaded list of settings models.
 */
package targetsettings

import com.ru.notifications.vk.core.model.targetsetting.TargetSettingModel

data class ModelListLoadComplete(val modelList: List<TargetSettingModel>): TargetSettingsAction
