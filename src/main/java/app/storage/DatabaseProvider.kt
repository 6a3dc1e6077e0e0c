/*
 * Opens the core SQLDelight database on demand through an AndroidSqliteDriver and caches the
 * driver and its queries until close clears them, so the next openDatabase builds a fresh driver.
 * runWithRetry wraps each database call: it runs the block once against openDatabase and turns any
 * failure into a StoreException. On the failure paths that close the database, it also launches
 * EmitCoroutine on jobManager.defaultScope, which emits databaseName on events for eventsCollector
 * subscribers.
 */
package app.storage

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.squareup.sqldelight.android.AndroidSqliteDriver
import database.CoreDatabase
import app.jobs.JobQueueManager
import app.logging.AppLog
import app.reducers.StoreException
import database.CoreDatabaseImpl
import database.CoreDatabaseQueries
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class DatabaseProvider(
    val jobManager: JobQueueManager,
    val databaseDriverFactory: DatabaseDriverFactory,
    val databaseName: String,
    val logErrors: Boolean
) {
    /**
     * driver, queriesHolder and queries are set together by openDatabase and cleared together by
     * close, even when driver.close throws. openDatabase reuses them only while all three are
     * non-null.
     */
    var driver: AndroidSqliteDriver? = null
    var queriesHolder: CoreDatabaseImpl? = null
    var queries: CoreDatabaseQueries? = null
    /**
     * Set to true before the emit job is launched, so later failures launch no second job while it
     * stays true. This class never sets it back to false.
     */
    var scheduled: Boolean = false

    /**
     * Built with no replay or buffer, so an emit suspends until every current collector has taken
     * the name, and the name is lost when nobody is collecting.
     */
    val events: MutableSharedFlow<String> = MutableSharedFlow()

    val eventsCollector: SharedFlow<String> = events.asSharedFlow()

    fun close() {
        try {
            driver?.close()
        } catch (throwable: Throwable) {
            if (logErrors) {
                AppLog.error(DatabaseProvider::class, throwable.message ?: "", throwable)
            }
        }
        driver = null
        queriesHolder = null
        queries = null
    }

    suspend fun runWithRetry(
        block: suspend (CoreDatabaseQueries) -> Any,
        onError: (suspend (Throwable) -> Any)?
    ): Any = try {
        block(openDatabase())
    } catch (throwable: Throwable) {
        if (onError != null) {
            if (logErrors) {
                AppLog.error(DatabaseProvider::class, throwable.message ?: "", throwable)
            }
            try {
                onError(throwable)
            } catch (nested: Throwable) {
                if (logErrors) {
                    AppLog.error(DatabaseProvider::class, nested.message ?: "", nested)
                }
                close()
                if (!scheduled) {
                    scheduled = true
                    jobManager.defaultScope.launch { EmitCoroutine(this@DatabaseProvider).invokeSuspend() }
                }
                throw StoreException(nested.message, null, 2)
            }
            // Status 1 is thrown after onError handled the failure, and the database stays open.
            // Status 2 follows the paths that closed it and scheduled the event.
            throw StoreException(throwable.message, null, 1)
        } else {
            close()
            if (!scheduled) {
                scheduled = true
                jobManager.defaultScope.launch { EmitCoroutine(this@DatabaseProvider).invokeSuspend() }
            }
            throw StoreException(throwable.message, null, 2)
        }
    }

    suspend fun openDatabase(): CoreDatabaseQueries {
        if (driver != null && queriesHolder != null && queries != null) {
            return queries!!
        }

        val factory = databaseDriverFactory
        // The file name is fixed; databaseName is only reported through events.
        val configuration = SupportSQLiteOpenHelper.Configuration(factory.context, "core.db", AndroidSqliteDriver.Callback(CoreDatabase.Schema), false)
        val openHelper = FrameworkSQLiteOpenHelperFactory().create(configuration)
        // The public constructor keeps the driver's default statement cache of 20.
        val newDriver = AndroidSqliteDriver(openHelper)
        driver = newDriver

        val newQueries = CoreDatabaseImpl(newDriver)
        queriesHolder = newQueries
        queries = newQueries.queries
        return newQueries.queries
    }
}
