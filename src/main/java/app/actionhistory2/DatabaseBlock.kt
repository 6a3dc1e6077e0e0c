package app.actionhistory2

import com.squareup.sqldelight.TransactionWithoutReturn
import database.CoreDatabaseQueries

/**
 * The body of a database error observer's transaction. Kind 3 (DatabaseErrorObserver: group
 * history) empties the GroupHistory table.
 */
class DatabaseBlock(
    private val queries: CoreDatabaseQueries,
    private val kind: Int,
) : (TransactionWithoutReturn) -> Unit {
    override fun invoke(transaction: TransactionWithoutReturn) {
        when (kind) {
            3 -> {
                queries.driver.execute(null, "DELETE FROM GroupHistory", 0, null)
                queries.notifyTables(2079475411) { queries.groupHistoryListeners }
            }
        }
    }
}
