package app.historycache.request

import app.historycache.HistoryCache
import app.usecase.UseCase
import com.ru.notifications.vk.core.model.history.HistoryCacheParametersModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Reads a history's cached items (HistoryCacheLoader): the flow runs CacheHistoryCollector, which
 * emits them once.
 */
open class CacheHistorySource(val cache: HistoryCache) : UseCase() {
    fun getWithParameters(parameters: HistoryCacheParametersModel?): Flow<List<Any>> = flow {
        CacheHistoryCollector(this, this@CacheHistorySource, parameters)
    }
}
