/*
 * Feeds one VkUser row to a prepared INSERT statement, binding its seven fields by position in the
 * order the statement's columns expect.
 */
package app.database

import com.squareup.sqldelight.db.SqlPreparedStatement

/**
 * Binds one VkUser row in the column order of its INSERT, indices 1..7.
 */
class VkUserInserter(
    val databaseType: String,
    val id: String,
    val screenName: String?,
    val firstName: String,
    val lastName: String,
    val sex: String,
    val photo: String?
) : Function1<SqlPreparedStatement, Unit> {

    override fun invoke(p1: SqlPreparedStatement) {
        p1.bindString(1, databaseType)
        p1.bindString(2, id)
        // screenName and photo may be null and are bound as they are.
        p1.bindString(3, screenName)
        p1.bindString(4, firstName)
        p1.bindString(5, lastName)
        p1.bindString(6, sex)
        p1.bindString(7, photo)
    }
}
