/*
 * Carries a target type and id plus one nullable list of disabled setting ids per subscription
 * kind. UpdateTargetSettingFlow forwards them to the repository without change.
 */
package app.targetsetting

import com.ru.notifications.vk.core.model.targetsetting.ActionTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.FriendTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.GroupTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.StoryTargetSettingIdModel
import com.ru.notifications.vk.core.model.targetsetting.TargetSettingTypeModel

data class TargetSettingUpdateParams(
    val type: TargetSettingTypeModel,
    val targetId: String,
    val actionSettingDisabledIdList: List<ActionTargetSettingIdModel>?,
    val friendSettingDisabledIdList: List<FriendTargetSettingIdModel>?,
    val groupSettingDisabledIdList: List<GroupTargetSettingIdModel>?,
    val storySettingDisabledIdList: List<StoryTargetSettingIdModel>?,
) {
    /**
     * Prints every field under the name Parameters. A null list appears as null and an empty one
     * as [], so the two cases stay distinguishable in logs.
     */
    override fun toString(): String =
        "Parameters(type=$type, targetId=$targetId, actionSettingDisabledIdList=$actionSettingDisabledIdList" +
            ", friendSettingDisabledIdList=$friendSettingDisabledIdList, groupSettingDisabledIdList=$groupSettingDisabledIdList" +
            ", storySettingDisabledIdList=$storySettingDisabledIdList)"
}
