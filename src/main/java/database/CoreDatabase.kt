package database

import app.storage.SqlStatements
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

/**
 * The `core.db` database: its queries and, in Schema, the table creation (SqlStatements kind 0).
 */
interface CoreDatabase : Transacter {
    val queries: CoreDatabaseQueries

    companion object {
        /**
         * create and every version change run SqlStatements kind 0, which drops and recreates all
         * tables.
         */
        val Schema: SqlDriver.Schema = object : SqlDriver.Schema {
            override val version: Int = 1

            override fun create(driver: SqlDriver) {
                SqlStatements(CoreDatabaseImpl(driver).queries, null, 0).invoke(null)
            }

            override fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int) {
                SqlStatements(CoreDatabaseImpl(driver).queries, null, 0).invoke(null)
            }
        }

        operator fun invoke(driver: SqlDriver): CoreDatabase = CoreDatabaseImpl(driver)
    }
}
