/*
 * Binds a SqlDriver to transaction support and to the one CoreDatabaseQueries that runs this
 * database's statements.
 */
package database

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

class CoreDatabaseImpl(
    driver: SqlDriver,
) : TransacterImpl(driver), CoreDatabase {
    override val queries: CoreDatabaseQueries = CoreDatabaseQueries(this, driver)
}
