/*
 * On any error, opens the repository's database and runs a DatabaseBlock, built from those queries
 * and 3, through runDatabaseBlock.
 */
package app.actionhistory2

import app.transaction.runDatabaseBlock
import app.actionhistory2.GroupHistoryCacheStore as GroupHistoryRepository

class DatabaseErrorObserver(
    private val source: GroupHistoryRepository
) {
    suspend fun onError(error: Throwable) {
        val queries = source.database.openDatabase()
        runDatabaseBlock(queries, DatabaseBlock(
            queries,
            3
        ))
    }
}
