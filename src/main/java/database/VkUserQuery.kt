package database

import app.data.mapping.CursorMapper
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.db.SqlCursor

/**
 * Selects the row with [id] from UserAuthorizationCodeData (the code sign-in's instruction text,
 * stored under "user_authorization_code_data"); notified with queries2.authorizationListeners.
 */
class VkUserQuery(
    val queries2: CoreDatabaseQueries,
    mapper: CursorMapper,
    val id: String = "user_authorization_code_data"
) : Query<Any>(queries2.authorizationListeners, mapper as (SqlCursor) -> Any) {

    override fun execute(): SqlCursor {
        return queries2.driver.executeQuery(-1140331287, "SELECT *\nFROM UserAuthorizationCodeData\nWHERE id = ?", 1) {
            bindString(1, id)
        }
    }

    override fun toString(): String {
        return "CoreDatabase.sq:getUserAuthorizationCodeData"
    }
}
