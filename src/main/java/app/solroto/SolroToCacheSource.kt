package app.solroto

import app.actionhistory2.SolroToClear
import app.solroto.repository.SolroToRepository
import app.historycache.request.CacheParameters
import app.historycache.request.CacheSourceBase
import com.ru.notifications.vk.core.model.solroto.SolroToCacheParametersModel
import database.CoreDatabaseQueries
import kotlinx.coroutines.flow.flow

/**
 * Класс ресурса-кэширования, для функционала "SolroTo"
 */
class SolroToCacheSource(private val repository: SolroToRepository) : CacheSourceBase() {

    /**
     * Each collection reruns the clear request. The parameters must be a
     * SolroToCacheParametersModel, or the cast throws.
     */
    override fun createFlow(parameters: CacheParameters) = flow {
        @Suppress("UNCHECKED_CAST")
        repository.requestExecutor.runWithRetry(
            SolroToClear(parameters.cacheParameters as SolroToCacheParametersModel, null) as suspend (CoreDatabaseQueries) -> Any,
            repository.dispatcher
        )
        // Reached only if execute returns without throwing, so the single Unit marks completion.
        emit(Unit)
    }
}
