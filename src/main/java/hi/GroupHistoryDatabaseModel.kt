package hi

import kotlinx.serialization.Serializable

/**
 * One cached group history row as stored in the database; GroupHistoryDatabaseModelSerializer
 * gives its keys. ty is the item kind ("a_g", "a_p", "a_e", "r_g", ...), the t* fields describe
 * the target and the gr* fields the group (grIc = "o", "c" or "p"), c is the creation time.
 */
@Serializable(with = GroupHistoryDatabaseModelSerializer::class)
data class GroupHistoryDatabaseModel(
    val c: Long,
    val id: String,
    val ty: String,
    val tId: String?,
    val tVkId: String?,
    val tFun: String?,
    val tS: String?,
    val tP: String?,
    val titleFormatted: String,
    val subtitleFormatted: String,
    val grVkId: String?,
    val grSn: String?,
    val grTi: String?,
    val grP: String?,
    val grIc: String?,
    val targetVkUserLink: String?,
    val targetVkGroupLink: String?,
    val optionsVisible: Boolean,
)
