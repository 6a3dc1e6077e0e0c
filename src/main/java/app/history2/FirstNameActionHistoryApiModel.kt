/*
 * Holds one history record with the target's fields plus firstName and newFirstName.
 * FirstNameActionHistorySerializer encodes and decodes it.
 */
package app.history2

import kotlinx.serialization.Serializable

@Serializable(with = FirstNameActionHistorySerializer::class)
data class FirstNameActionHistoryApiModel(
    val id: String,
    val targetId: String,
    val targetVkId: String,
    val targetFullName: String,
    val targetSex: String,
    val targetPhoto: String?,
    val firstName: String,
    val newFirstName: String,
    override val created: Long,
) : ActionHistoryApiModel() {

    companion object
}
