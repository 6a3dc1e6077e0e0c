/*
 * Holds a detailed user record: the fields of UserApiModel plus vkId, authorized, balance,
 * advertisingHideExpire and balanceHistoryLastId, serialized by UserDetailedApiModelSerializer.
 */
package app.serialization.models

@kotlinx.serialization.Serializable(with = UserDetailedApiModelSerializer::class)
data class UserDetailedApiModel(
    val id: String,
    val vkId: String?,
    val screenName: String?,
    val firstName: String,
    val lastName: String,
    val sex: String,
    val photo: String?,
    val authorized: Int,
    val balance: Long,
    val advertisingHideExpire: Long?,
    val balanceHistoryLastId: String?
) {
    companion object;
}
