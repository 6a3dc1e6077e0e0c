/*
 * Carries the target type and id for the list load, and toString labels them Parameters.
 */
package app.targetsetting

import com.ru.notifications.vk.core.model.targetsetting.TargetSettingTypeModel

data class TargetSettingListParams(
    val type: TargetSettingTypeModel,
    val targetId: String,
) {
    override fun toString(): String = "Parameters(type=$type, targetId=$targetId)"
}
