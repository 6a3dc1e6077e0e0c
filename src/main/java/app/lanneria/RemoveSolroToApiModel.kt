package app.lanneria

import kotlinx.serialization.Serializable

/**
 * Wire names come from RemoveSolroToSerializer's short keys, not from these property names.
 */
@Serializable(with = RemoveSolroToSerializer::class)
data class RemoveSolroToApiModel(

    val id: String,

    val targetId: String,

    val targetVkId: String,

    val targetFullName: String,

    val targetSex: String,

    val targetPhoto: String?,

    val friendVkId: String,

    val friendFullName: String,

    val friendSex: String,

    val friendPhoto: String?,

    val created: Long

) : FriendEventApiModel() {

    companion object {}

    override fun getTimeMillis() = created
}
