package app.solroto

import app.solroto.repository.SolroToRepository
import app.historycache.request.CacheParameters
import app.historycache.request.CacheSourceBase
import com.ru.notifications.vk.core.model.solroto.SolroToCacheParametersModel
import kotlinx.coroutines.flow.flow

/**
 * Класс ресурса-кэширования, для функционала "SolroTo"
 */
class SolroToCacheSource(private val repository: SolroToRepository) : CacheSourceBase() {

    /**
     * Each collection reruns the clear request. The parameters must be a
     * SolroToCacheParametersModel, or the cast throws.
     */
    override fun invoke(cacheParameters: CacheParameters) = flow {
        val parameters = cacheParameters.cacheParameters as SolroToCacheParametersModel
        // The delete of SolroToClear for one target.
        repository.requestExecutor.runWithRetry(
            { it.deleteSolroTo(parameters.targetId) },
            repository.dispatcher
        )
        // Reached only if execute returns without throwing, so the single Unit marks completion.
        emit(Unit)
    }
}
