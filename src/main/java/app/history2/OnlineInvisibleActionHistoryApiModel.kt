/*
 * Holds one history entry about a target (ids, full name, sex and optional photo) plus a required
 * lastSeen value and the inherited created value, serialized by
 * ItemActionHistoryApiModelSerializer.
 */
package app.history2

import api.model.target.TargetLastSeenApiModel
import kotlinx.serialization.Serializable

@Serializable(with = ItemActionHistoryApiModelSerializer::class)
data class OnlineInvisibleActionHistoryApiModel(
    val id: String,
    val targetId: String,
    val targetVkId: String,
    val targetFullName: String,
    val targetSex: String,
    val targetPhoto: String?,
    val lastSeen: TargetLastSeenApiModel,
    override val created: Long
) : ActionHistoryApiModel()
