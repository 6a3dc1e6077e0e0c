/*
 * Holds one stored record about a target profile: identity, names, sex, photo, status, online and
 * last-seen details, closure and deactivation fields, and friends, groups and stories counts. Each
 * of these areas, and actions, carries its own subscription state. The record also stores updated
 * and created timestamps, and nests the last-seen and subscription-state models from this package.
 */
package app.serializers

import kotlinx.serialization.Serializable
import vkapplication.VkApplicationDatabaseModel

/**
 * Encoding and decoding go through TargetDatabaseModelSerializer instead of a generated
 * serializer, so that class decides the field keys and format.
 */
@Serializable(with = TargetDatabaseModelSerializer::class)
data class TargetDatabaseModel(
    val id: String,
    val vkId: String,
    val screenName: String?,
    val firstName: String,
    val lastName: String,
    val maidenName: String?,
    val nickname: String?,
    val sex: String,
    val photo: String?,
    val status: String?,
    val statusAudio: StatusAudioDatabaseModel?,
    val statusFormatted: String?,
    val online: String?,
    val onlineApplication: VkApplicationDatabaseModel?,
    val lastSeen: TargetLastSeenDatabaseModel?,
    val onlineFormatted: String?,
    val lastSeenFormatted: String?,
    val deactivated: String?,
    val isClosed: Boolean?,
    val canAccessClosed: Boolean?,
    val actionSubscriptionState: TargetSubscriptionStateDatabaseModel,
    val friendsCount: Int?,
    val friendSubscriptionState: TargetSubscriptionStateDatabaseModel,
    val groupsCount: Int?,
    val groupSubscriptionState: TargetSubscriptionStateDatabaseModel,
    val storiesCount: Int?,
    val lastStoryTime: Long?,
    val storySubscriptionState: TargetSubscriptionStateDatabaseModel,
    val updated: Long,
    val created: Long
)
