package database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import sql.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

internal class CoreDatabaseQueries(
    val database: CoreDatabaseImpl,
    val driver: SqlDriver,
) : TransacterImpl(driver) {
    /**
     * Each list holds queries to notify after writes. CopyOnWriteArrayList lets a list change
     * while a notification iterates over it.
     */
    val targetSettingListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
    val groupHistoryListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
    val solroToListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
    val actionHistoryListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
    val serverListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
    val tokenListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
    val authorizationListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
    val userAuthorizationListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
    val settingListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
    val historyListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
    val notificationListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
    val parameterListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
    val extraListeners: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

    public fun deleteActionHistory(databaseTargetId: String?) {
        val queryIndex = 1447233660
        // In SQL, "= NULL" never matches, so a null id switches to "IS ?" to delete rows whose
        // database_target_id is NULL. trimMargin strips the "|" margins.
        val query = "\n    |DELETE FROM ActionHistory\n    |WHERE database_target_id ${(if (databaseTargetId == null) "IS" else "=")} ?\n    ".trimMargin()
        driver.e(null, query, StringBindStatement(databaseTargetId, 0))
        // Notification runs only after the delete has executed. AffectedQueryList chooses which
        // listener lists hear of it.
        notifyQueries(queryIndex, AffectedQueryList(this, 0))
    }

    public fun deleteSolroTo(databaseTargetId: String?) {
        val queryIndex = -211042028
        val query = "\n    |DELETE FROM SolroTo\n    |WHERE database_target_id ${(if (databaseTargetId == null) "IS" else "=")} ?\n    ".trimMargin()
        // Kind 2 binds only the id at index 1, the same as kinds 0 and 6.
        driver.e(null, query, StringBindStatement(databaseTargetId, 2))
        notifyQueries(queryIndex, AffectedQueryList(this, 3))
    }

    public fun deleteGroupHistory(databaseTargetId: String?) {
        val queryIndex = 2079475411
        val query = "\n    |DELETE FROM GroupHistory\n    |WHERE database_target_id ${(if (databaseTargetId == null) "IS" else "=")} ?\n    ".trimMargin()
        driver.e(null, query, StringBindStatement(databaseTargetId, 6))
        notifyQueries(queryIndex, AffectedQueryList(this, 25))
    }
}
