/*
 * Carries one group history record linking a target person to a group, with a creation time that
 * overrides the parent's created. GroupHistoryItemSerializer converts it, not a generated
 * serializer.
 */
package api.grouphistory

import kotlinx.serialization.Serializable

@Serializable(with = GroupHistoryItemSerializer::class)
data class AddEventEventGroupHistoryApiModel(
        val id: String,
        val targetId: String,
        val targetVkId: String,
        val targetFullName: String,
        val targetSex: String,
        val targetPhoto: String?,
        val groupVkId: String,
        val groupScreenName: String?,
        val groupTitle: String,
        val groupPhoto: String?,
        val groupIsClosed: String,
        override val created: Long,
) : ClosableGroupHistoryApiModel()
