/*
 * Immutable history entry holding both screenName and newScreenName;
 * ScreenNameChangeActionHistoryApiModelSerializer, named in @Serializable(with), encodes it, and
 * only targetPhoto may be null.
 */
package app.history2

import kotlinx.serialization.Serializable

@Serializable(with = ScreenNameChangeActionHistoryApiModelSerializer::class)
data class ScreenNameChangeActionHistoryApiModel(
    val id: String,
    val targetId: String,
    val targetVkId: String,
    val targetFullName: String,
    val targetSex: String,
    val targetPhoto: String?,
    val screenName: String,
    val newScreenName: String,
    override val created: Long
) : ActionHistoryApiModel() {

    companion object
}
