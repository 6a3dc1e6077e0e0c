/*
 * Immutable history entry with five strings, a nullable targetPhoto and an overridden created,
 * encoded by ActionHistoryApiModelSerializer2 as named in @Serializable(with).
 */
package app.history2

import kotlinx.serialization.Serializable

@Serializable(with = ActionHistoryApiModelSerializer2::class)
data class ActivatedBannedActionHistoryApiModel(
    val id: String,
    val targetId: String,
    val targetVkId: String,
    val targetFullName: String,
    val targetSex: String,
    val targetPhoto: String?,
    override val created: Long
) : ActionHistoryApiModel() {

    companion object
}
