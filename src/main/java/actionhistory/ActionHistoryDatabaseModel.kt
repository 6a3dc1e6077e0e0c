/*
 * Holds one action-history record as an immutable data class, with paired old and new values for
 * profile changes, audio details, online state and last-seen data, plus preformatted title and
 * subtitle text. Only id, type, titleFormatted, subtitleFormatted, created and optionsVisible are
 * non-null, so every other field may be absent.
 */
package actionhistory

import app.serializers.TargetLastSeenDatabaseModel
import kotlinx.serialization.Serializable
import vkapplication.VkApplicationDatabaseModel

/**
 * Encoding and decoding go through ActionHistoryDatabaseModelSerializer instead of the
 * plugin-generated serializer, so adding, renaming or removing a field here needs a matching
 * change there.
 */
@Serializable(with = ActionHistoryDatabaseModelSerializer::class)
data class ActionHistoryDatabaseModel(
        val id: String,
        val type: String,
        val targetId: String?,
        val targetVkId: String?,
        val targetFullName: String?,
        val targetSex: String?,
        val targetPhoto: String?,
        val titleFormatted: String,
        val subtitleFormatted: String,
        val screenName: String?,
        val newScreenName: String?,
        val firstName: String?,
        val newFirstName: String?,
        val lastName: String?,
        val newLastName: String?,
        val maidenName: String?,
        val newMaidenName: String?,
        val nickname: String?,
        val newNickname: String?,
        val newSex: String?,
        val newPhoto: String?,
        val status: String?,
        val newStatus: String?,
        val audioId: String?,
        val audioOwnerId: String?,
        val audioTitle: String?,
        val audioArtist: String?,
        val audioFormatted: String?,
        val onlineMobile: Boolean?,
        val onlineApplication: VkApplicationDatabaseModel?,
        val lastSeen: TargetLastSeenDatabaseModel?,
        val created: Long,
        val targetVkUserLink: String?,
        val vkApplicationGroupLink: String?,
        val audioTitleFormatted: String?,
        val audioLink: String?,
        val audioOwnerGroupLink: String?,
        val audioOwnerUserLink: String?,
        val optionsVisible: Boolean
)
