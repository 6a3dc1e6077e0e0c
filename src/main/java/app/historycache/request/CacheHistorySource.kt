package app.historycache.request

import app.history.state2.CacheModelListLoadComplete
import app.historycache.HistoryCache
import app.store.HistoryAction
import app.usecase.UseCase
import com.ru.notifications.vk.core.model.history.HistoryCacheParametersModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Reads a history's cached items (HistoryCacheLoader): the flow emits them once as
 * CacheModelListLoadComplete.
 */
open class CacheHistorySource(val cache: HistoryCache) : UseCase() {
    fun getWithParameters(parameters: HistoryCacheParametersModel?): Flow<HistoryAction> = flow {
        emit(CacheModelListLoadComplete(cache.load(parameters)))
    }
}
