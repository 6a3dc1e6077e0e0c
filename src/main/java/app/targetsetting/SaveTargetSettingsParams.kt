/*
 * Bundles the target type, target id and setting models for a save. toString is overridden so they
 * print under the name Parameters instead of the class name.
 */
package app.targetsetting

import com.ru.notifications.vk.core.model.targetsetting.SettingTargetSettingModel
import com.ru.notifications.vk.core.model.targetsetting.TargetSettingTypeModel

data class SaveTargetSettingsParams(
    val type: TargetSettingTypeModel,
    val targetId: String,
    val modelList: List<SettingTargetSettingModel<*>>,
) {
    override fun toString(): String = "Parameters(type=$type, targetId=$targetId, modelList=$modelList)"
}
