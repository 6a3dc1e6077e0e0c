package common

import database.CoreDatabaseQueries

/**
 * What app/actionhistory2/ApplicationsCollector.kt runs [runBlock] over; its file is missing, so it is
 * written from that line: [db] is the opened database's queries.
 */
class DatabaseBlock(val db: CoreDatabaseQueries)

/** Runs [block] over these queries. */
suspend fun <R> CoreDatabaseQueries.runBlock(block: suspend DatabaseBlock.() -> R): R = DatabaseBlock(this).block()
