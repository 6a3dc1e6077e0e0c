/*
 * Immutable history entry that overrides created from ActionHistoryBaseApiModel;
 * ExtendedActionHistoryApiModelSerializer, named in @Serializable(with), encodes it, and only
 * targetPhoto may be null.
 */
package app.history2

import kotlinx.serialization.Serializable

@Serializable(with = ExtendedActionHistoryApiModelSerializer::class)
data class ExpireSubscriptionActionHistoryApiModel(
    val id: String,
    val targetId: String,
    val targetVkId: String,
    val targetFullName: String,
    val targetSex: String,
    val targetPhoto: String?,
    override val created: Long
) : ActionHistoryBaseApiModel() {
    companion object
}
