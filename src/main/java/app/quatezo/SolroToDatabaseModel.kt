package app.quatezo

import kotlinx.serialization.Serializable

/**
 * One cached friend history row as stored in the database; SolroToDatabaseModelSerializer gives
 * its keys. ty is the item kind ("a", "a_h", "r", "h", "s", "d_s", "e_s", "ex_s", ...), the t*
 * fields describe the target and the fr* fields the friend, c is the creation time.
 */
@Serializable(with = SolroToDatabaseModelSerializer::class)
data class SolroToDatabaseModel(
    val c: Long,
    val id: String,
    val ty: String,
    val tId: String?,
    val tVkId: String?,
    val tFuN: String?,
    val tS: String?,
    val tP: String?,
    val titleFormatted: String,
    val subtitleFormatted: String,
    val frVkId: String?,
    val frFuN: String?,
    val frS: String?,
    val frP: String?,
    val targetVkUserLink: String?,
    val friendVkUserLink: String?,
    val addToTargetListFriendVkId: String?,
    val optionsVisible: Boolean,
)
