package database

import app.query.Database
import com.squareup.sqldelight.TransacterImpl
import sql.SqlDriver

/**
 * The queries and transactions run on the same driver.
 */
internal class CoreDatabaseImpl(
    driver: SqlDriver,
) : TransacterImpl(driver), Database {
    override val queries: CoreDatabaseQueries = CoreDatabaseQueries(this, driver)
}
