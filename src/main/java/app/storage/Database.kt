package app.storage

/**
 * The app's database as the container hands it out: the DatabaseProvider that opens core.db.
 */
typealias Database = DatabaseProvider
