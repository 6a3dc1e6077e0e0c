/*
 * Stores one user's id, names and sex, plus an optional screen name and photo.
 */
package app.vkuser

internal data class VkUserDatabaseModel(
    val id: String,
    val screenName: String?,
    val firstName: String,
    val lastName: String,
    val sex: String,
    val photo: String?,
)
