package app.targetsetting

import com.ru.notifications.vk.core.model.targetsetting.TargetSettingTypeModel

/**
 * Each disabled-id list is nullable, so null and an empty list stay distinct values.
 */
data class TargetSettingUpdateParams(
    val type: TargetSettingTypeModel,
    val targetId: String,
    val actionSettingDisabledIdList: List<String>?,
    val friendSettingDisabledIdList: List<String>?,
    val groupSettingDisabledIdList: List<String>?,
    val storySettingDisabledIdList: List<String>?,
) {
    /**
     * Null lists print as "null", empty ones as "[]", so the two remain distinguishable.
     */
    override fun toString(): String =
        "Parameters(type=$type, targetId=$targetId, actionSettingDisabledIdList=$actionSettingDisabledIdList" +
            ", friendSettingDisabledIdList=$friendSettingDisabledIdList, groupSettingDisabledIdList=$groupSettingDisabledIdList" +
            ", storySettingDisabledIdList=$storySettingDisabledIdList)"
}
