/*
 * Holds one history record with the target's fields, a screen name and a creation time.
 * ScreenNameChangeSerializer encodes and decodes it.
 */
package app.history2

import kotlinx.serialization.Serializable

@Serializable(with = ScreenNameChangeSerializer::class)
data class ScreenNameRemoveActionHistoryApiModel(
    val id: String,
    val targetId: String,
    val targetVkId: String,
    val targetFullName: String,
    val targetSex: String,
    val targetPhoto: String?,
    val screenName: String,
    override val created: Long,
) : ActionHistoryApiModel() {

    companion object
}
