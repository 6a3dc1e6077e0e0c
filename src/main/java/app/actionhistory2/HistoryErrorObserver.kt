/*
 * Reacts to an error by opening the holder's database and running a DatabaseBlock with those
 * queries and 8.
 */
package app.actionhistory2

import app.transaction.runDatabaseBlock

class HistoryErrorObserver(
    private val source: DatabaseJsonHolder
) {
    suspend fun onError(error: Throwable) {
        val queries = source.database.openDatabase()
        runDatabaseBlock(queries, DatabaseBlock(
            queries,
            8
        ))
    }
}
