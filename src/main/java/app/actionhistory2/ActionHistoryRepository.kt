package app.actionhistory2

import app.storage.DatabaseProvider

/**
 * The action-history cache (table ActionHistory). Database calls go through
 * database.runWithRetry with [writeScope], the error observer, which empties the table.
 */
class ActionHistoryRepository(
    val database: DatabaseProvider
) {
    val writeScope: suspend (Throwable) -> Unit = {
        database.openDatabase().run {
            driver.execute(null, "DELETE FROM ActionHistory", 0, null)
            notifyTables(1447233660) { actionHistoryListeners }
        }
    }
}
