/*
 * Carries one group history record pairing a target person with a group, including the group's
 * closed flag as a string. AddGroupEventGroupHistoryApiModelSerializer maps its twelve properties,
 * in constructor order, to short serial names.
 */
package api.grouphistory

import kotlinx.serialization.Serializable

@Serializable(with = AddGroupEventGroupHistoryApiModelSerializer::class)
data class AddGroupEventGroupHistoryApiModel(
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
