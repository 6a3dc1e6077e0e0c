/*
 * Holds one history entry about a target, with an optional photo and a creation time, encoded by
 * BlockedActionHistorySerializer.
 */
package app.history2

import kotlinx.serialization.Serializable

@Serializable(with = BlockedActionHistorySerializer::class)
internal data class DeactivatedBannedActionHistoryApiModel(
    val id: String,
    val targetId: String,
    val targetVkId: String,
    val targetFullName: String,
    val targetSex: String,
    val targetPhoto: String?,
    override val created: Long
) : ActionHistoryApiModel()
