/*
 * Holds one history record about a target: ids, full name, sex, an optional photo and a creation
 * time. ActionDeactivatedSerializer encodes and decodes it.
 */
package app.history2

import kotlinx.serialization.Serializable

@Serializable(with = ActionDeactivatedSerializer::class)
data class ActivatedDeletedActionHistoryApiModel(
    val id: String,
    val targetId: String,
    val targetVkId: String,
    val targetFullName: String,
    val targetSex: String,
    val targetPhoto: String?,
    override val created: Long,
) : ActionHistoryApiModel() {

    companion object
}
