package app.actionhistory2

import com.ru.notifications.vk.core.model.target.TargetModel
import database.CoreDatabaseQueries

/**
 * Block for DatabaseProvider.runWithRetry that reads the whole Target table of [repository]
 * (newest first) back into TargetModels.
 */
class TargetListCoroutine(
    private val repository: HistoryStoreModule
) : suspend (CoreDatabaseQueries) -> List<TargetModel> {

    override suspend fun invoke(queries: CoreDatabaseQueries): List<TargetModel> =
        repository.readAll(queries)
}
