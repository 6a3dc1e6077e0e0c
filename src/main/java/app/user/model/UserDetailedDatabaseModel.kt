/*
 * Data class of a user's stored details, with equality, copy and component functions over all
 * eleven fields.
 */
package app.user.model

data class UserDetailedDatabaseModel(
    val id: String,
    val vkId: String?,
    val screenName: String?,
    val firstName: String,
    val lastName: String,
    val sex: String,
    val photo: String?,
    val authorized: Boolean,
    val balance: Long,
    val advertisingHideExpire: Long?,
    val balanceHistoryLastId: String?,
)
