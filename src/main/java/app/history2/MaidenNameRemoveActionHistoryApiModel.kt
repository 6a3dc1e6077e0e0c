/*
 * Holds one history entry about a target plus a maiden name.
 * MaidenNameRemoveActionHistoryApiModelSerializer reads and writes it as eight elements, and only
 * the photo may be null.
 */
package app.history2

import kotlinx.serialization.Serializable

@Serializable(with = MaidenNameRemoveActionHistoryApiModelSerializer::class)
internal data class MaidenNameRemoveActionHistoryApiModel(
    val id: String,
    val targetId: String,
    val targetVkId: String,
    val targetFullName: String,
    val targetSex: String,
    val targetPhoto: String?,
    val maidenName: String,
    override val created: Long
) : ActionHistoryApiModel()
