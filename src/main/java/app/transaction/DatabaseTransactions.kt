package app.transaction

import com.squareup.sqldelight.TransactionWithoutReturn
import database.CoreDatabaseQueries

/** Runs [block] in one transaction of [queries]. */
fun runDatabaseBlock(queries: CoreDatabaseQueries, block: (TransactionWithoutReturn) -> Unit) =
    queries.transaction { block(this) }
