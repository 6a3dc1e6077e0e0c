/*
 * Holds a user's id, names, sex and optional screen name and photo, serialized by
 * UserApiModelSerializer.
 */
package app.serialization.models

@kotlinx.serialization.Serializable(with = UserApiModelSerializer::class)
data class UserApiModel (
    val id: String,
    val screenName: String?,
    val firstName: String,
    val lastName: String,
    val sex: String,
    val photo: String?
) {
    companion object;
}
