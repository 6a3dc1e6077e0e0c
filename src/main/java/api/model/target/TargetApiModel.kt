/*
 * Holds the full record of one tracked profile as exchanged through the API. It is encoded by the
 * custom TargetApiModelSerializer named on the class, not by a plugin-made serializer. Four fields
 * share the TargetSubscriptionStateApiModel type, one each for actions, friends, groups and
 * stories, and all four are non-null, while most profile details may be null.
 */
package api.model.target

import api.model.StatusAudioApiModel
import kotlinx.serialization.Serializable
import vkapplication2.VkApplicationApiModel

@Serializable(with = TargetApiModelSerializer::class)
data class TargetApiModel(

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

    val statusAudio: StatusAudioApiModel?,

    val online: String?,

    val onlineApplication: VkApplicationApiModel?,

    val lastSeen: TargetLastSeenApiModel?,

    val deactivated: String?,

    val isClosed: Int?,

    val canAccessClosed: Int?,

    val actionSubscriptionState: TargetSubscriptionStateApiModel,

    val friendsCount: Int?,

    val friendSubscriptionState: TargetSubscriptionStateApiModel,

    val groupsCount: Int?,

    val groupSubscriptionState: TargetSubscriptionStateApiModel,

    val storiesCount: Int?,

    val lastStoryTime: Long?,

    val storySubscriptionState: TargetSubscriptionStateApiModel,

    val updated: Long,

    val created: Long

){
    /**
     * An empty companion lets code declare extension members on TargetApiModel.Companion.
     */
    companion object
}
