/*
 * Holds one history entry about a target (ids, full name, sex and optional photo) plus the
 * inherited created value, serialized through ActionHistoryApiModelSerializer.
 */
package app.history2

import kotlinx.serialization.Serializable

@Serializable(with = ActionHistoryApiModelSerializer::class)
data class ClosedIsClosedActionHistoryApiModel(
    val id: String,
    val targetId: String,
    val targetVkId: String,
    val targetFullName: String,
    val targetSex: String,
    val targetPhoto: String?,
    override val created: Long
) : ActionHistoryApiModel()
