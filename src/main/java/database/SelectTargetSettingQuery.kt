/*
 * A Query over TargetSetting rows filtered by database type and target id, with each row mapped by
 * the given CursorMapper. It registers in its CoreDatabaseQueries' actionHistoryListeners, so it
 * re-runs whenever that list is notified. Each execute binds its two parameters through
 * MultiActionLambda.
 */
package database

import app.data.mapping.CursorMapper
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlPreparedStatement
import app.dialog.MultiActionLambda

class SelectTargetSettingQuery(
    val queries2: CoreDatabaseQueries,
    val databaseType: String?,
    val databaseTargetId: String,
    mapper: CursorMapper
) : Query<Any>(queries2.actionHistoryListeners, mapper as (SqlCursor) -> Any) {

    @Suppress("UNCHECKED_CAST")
    override fun execute(): SqlCursor {
        // Uses the same identifier, 1355184154, that the TargetSetting deletes pass when
        // notifying. The statement has two placeholders, type then target id.
        return queries2.driver.executeQuery(1355184154, "SELECT *\nFROM TargetSetting\nWHERE database_type = ? AND database_target_id = ?", 0x2, MultiActionLambda(this, 0x4) as SqlPreparedStatement.() -> Unit)
    }

    override fun toString(): String {
        return "CoreDatabase.sq:selectTargetSettingByDatabaseTypeAndDatabaseTargetIdList"
    }
}
