/*
 * Immutable friend event that carries target and friend profile fields plus a creation time, which
 * getTimeMillis returns; SolroToApiModelSerializer defines its wire form.
 */
package app.lanneria

import kotlinx.serialization.Serializable

@Serializable(with = SolroToApiModelSerializer::class)
data class AddHiddenSolroToApiModel(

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
