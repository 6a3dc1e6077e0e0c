package app.actionhistory2

import app.quatezo.SolroToCacheParameters
import app.quatezo.SolroToDatabaseModel
import app.quatezo.SolroToDatabaseModelSerializer
import com.squareup.sqldelight.TransactionWithoutReturn
import database.CoreDatabaseQueries

/**
 * The body of a history cache's write transaction (TwoSourceCacheUpdate, kind 1: friend history):
 * the rows stored for the source's target (or for all targets) are replaced by [items], each
 * stored as its JSON with its created time.
 */
class HistoryWriteBlock(
    private val queries: CoreDatabaseQueries,
    private val source: Any?,
    private val items: java.util.ArrayList<*>,
    private val owner: Any,
    private val kind: Int,
) : (TransactionWithoutReturn) -> Unit {
    override fun invoke(transaction: TransactionWithoutReturn) {
        when (kind) {
            1 -> {
                val targetId = (source as SolroToCacheParameters?)?.targetId
                val json = (owner as SolroToCacheImpl).json
                queries.deleteSolroTo(targetId)
                for (row in items) {
                    row as SolroToDatabaseModel
                    queries.driver.execute(null, "INSERT INTO SolroTo(database_target_id, id, json_string, created)\nVALUES(?, ?, ?, ?)", 4) {
                        bindString(1, targetId)
                        bindString(2, row.id)
                        bindString(3, json.encodeToString(SolroToDatabaseModelSerializer, row))
                        bindLong(4, row.c)
                    }
                }
                queries.notifyTables(-1860901162) { queries.solroToListeners }
            }
        }
    }
}
