package app.solroto.repository

import app.storage.DatabaseProvider

/**
 * The friend-history cache (table SolroTo): [requestExecutor] runs the database blocks with
 * [dispatcher], the error observer, which empties the table.
 */
class SolroToRepository(
    val requestExecutor: DatabaseProvider
) {
    val dispatcher: suspend (Throwable) -> Unit = {
        requestExecutor.openDatabase().run {
            driver.execute(null, "DELETE FROM SolroTo", 0, null)
            notifyTables(-1860901162) { solroToListeners }
        }
    }
}
