package queries

import app.vkuser.VkUserDatabaseModel

/**
 * Maps a row of table VkUser to a [VkUserDatabaseModel]. Parameter order must match the VkUser
 * row column order; database_id and database_type are read but not kept in the result.
 */
internal object AuthorizationCodeMapper {

    fun map(
        database_id: Long,
        database_type: String,
        id: String,
        screen_name: String?,
        first_name: String,
        last_name: String,
        sex: String,
        photo: String?
    ): VkUserDatabaseModel = VkUserDatabaseModel(
        id,
        screen_name,
        first_name,
        last_name,
        sex,
        photo
    )

}
