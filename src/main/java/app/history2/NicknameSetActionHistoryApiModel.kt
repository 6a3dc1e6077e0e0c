/*
 * Immutable history entry carrying newNickname; NnStatusApiModelSerializer, named in
 * @Serializable(with), encodes it, and targetPhoto is its only nullable property.
 */
package app.history2

import kotlinx.serialization.Serializable

@Serializable(with = NnStatusApiModelSerializer::class)
data class NicknameSetActionHistoryApiModel(
    val id: String,
    val targetId: String,
    val targetVkId: String,
    val targetFullName: String,
    val targetSex: String,
    val targetPhoto: String?,
    val newNickname: String,
    override val created: Long
) : ActionHistoryApiModel() {

    companion object
}
