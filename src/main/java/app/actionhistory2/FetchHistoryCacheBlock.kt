package app.actionhistory2

import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryCacheParametersModel
import database.CoreDatabaseQueries

/**
 * Block for DatabaseProvider.runWithRetry that deletes the cached action history of the target
 * [parameters] names (rows whose database_target_id is null when it has none).
 */
class FetchHistoryCacheBlock(
    private val parameters: ActionHistoryCacheParametersModel
) : suspend (CoreDatabaseQueries) -> Unit {

    override suspend fun invoke(queries: CoreDatabaseQueries) {
        queries.deleteActionHistory(parameters.targetId)
    }
}
