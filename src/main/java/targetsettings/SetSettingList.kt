/*
 * Save request for a target's whole list; the store sends Success's list, otherwise an empty one.
 */
package targetsettings

import com.ru.notifications.vk.core.model.targetsetting.TargetSettingModel

import com.ru.notifications.vk.core.model.targetsetting.TargetSettingTypeModel

data class SetSettingList(
    val type: TargetSettingTypeModel,
    val targetId: String,
    val modelList: List<TargetSettingModel>
) : SettingRequest
