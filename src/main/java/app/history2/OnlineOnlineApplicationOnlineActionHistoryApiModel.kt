/*
 * Holds one history entry about a target, with an Int onlineMobile, an optional
 * VkApplicationApiModel, a required TargetLastSeenApiModel and a creation time.
 * OnlineActionHistorySerializer encodes it.
 */
package app.history2

import api.model.target.TargetLastSeenApiModel
import kotlinx.serialization.Serializable
import vkapplication2.VkApplicationApiModel

@Serializable(with = OnlineActionHistorySerializer::class)
internal data class OnlineOnlineApplicationOnlineActionHistoryApiModel(
    val id: String,
    val targetId: String,
    val targetVkId: String,
    val targetFullName: String,
    val targetSex: String,
    val targetPhoto: String?,
    val onlineMobile: Int,
    val onlineApplication: VkApplicationApiModel?,
    val lastSeen: TargetLastSeenApiModel,
    override val created: Long
) : OnlineActionHistoryBase()
