/*
 * Holds one history record with the target's fields, an Int onlineMobile, an optional application
 * and a required last-seen object. It extends OnlineActionHistoryBase, and
 * ActionHistoryFullSerializer encodes and decodes it.
 */
package app.history2

import api.model.target.TargetLastSeenApiModel
import kotlinx.serialization.Serializable
import vkapplication2.VkApplicationApiModel

@Serializable(with = ActionHistoryFullSerializer::class)
data class OfflineOnlineActionHistoryApiModel(
    val id: String,
    val targetId: String,
    val targetVkId: String,
    val targetFullName: String,
    val targetSex: String,
    val targetPhoto: String?,
    val onlineMobile: Int,
    val onlineApplication: VkApplicationApiModel?,
    val lastSeen: TargetLastSeenApiModel,
    override val created: Long,
): OnlineActionHistoryBase() {

    companion object
}
