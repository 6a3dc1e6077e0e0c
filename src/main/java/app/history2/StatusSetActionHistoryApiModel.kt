/*
 * Immutable history entry carrying newStatus; StatusHistoryApiModelSerializer, named in
 * @Serializable(with), encodes it, and targetPhoto is its only nullable property.
 */
package app.history2

import kotlinx.serialization.Serializable

@Serializable(with = StatusHistoryApiModelSerializer::class)
data class StatusSetActionHistoryApiModel(
    val id: String,
    val targetId: String,
    val targetVkId: String,
    val targetFullName: String,
    val targetSex: String,
    val targetPhoto: String?,
    val newStatus: String,
    override val created: Long
) : ActionHistoryApiModel() {

    companion object
}
