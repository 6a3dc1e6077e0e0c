package app.actionhistory2

import app.historycache.HistoryCache
import app.storage.DatabaseProvider
import com.ru.notifications.vk.core.model.HistoryModel
import com.ru.notifications.vk.core.model.history.HistoryCacheParametersModel

/**
 * The action-history cache (table ActionHistory). Database calls go through
 * database.runWithRetry with [writeScope], the error observer, which empties the table.
 */
class ActionHistoryRepository(
    val database: DatabaseProvider
) : HistoryCache {
    val writeScope: suspend (Throwable) -> Unit = {
        database.openDatabase().run {
            driver.execute(null, "DELETE FROM ActionHistory", 0, null)
            notifyTables(1447233660) { actionHistoryListeners }
        }
    }

    // The reader is ActionHistoryLoader.kt (still out of the build: its row query, type enum and
    // field helpers are missing). HistoryCacheLoader logs the failure and the network Load follows.
    override suspend fun load(model: HistoryCacheParametersModel?): List<HistoryModel> {
        TODO("action history cache read: ActionHistoryLoader is not in the build")
    }

    // The tree has no mapping from the action item models to ActionHistoryDatabaseModel, and
    // HistoryHandler never saves a page (its cache use case is not called).
    override suspend fun save(model: HistoryCacheParametersModel?, list: List<HistoryModel>) {
        TODO("action history: item model -> ActionHistoryDatabaseModel mapping is missing")
    }
}
