package app.storage

import database.CoreDatabaseQueries

/**
 * Block for DatabaseProvider.runWithRetry that empties core.db: SqlStatements kind 0 drops and
 * recreates every table in one transaction.
 */
class DatabaseSetup(val database: DatabaseProvider) : suspend (CoreDatabaseQueries) -> Any {
    override suspend fun invoke(queries: CoreDatabaseQueries): Any {
        queries.transaction {
            SqlStatements(queries, null, 0).invoke(null)
        }
        return Unit
    }
}
