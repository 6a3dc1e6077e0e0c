package app.historycache.request

import app.history.state2.CacheModelListLoadComplete
import app.historycache.HistoryCache
import com.ru.notifications.vk.core.model.HistoryModel
import app.store.HistoryAction
import app.usecase.UseCase
import com.ru.notifications.vk.core.model.history.HistoryCacheParametersModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Reads a history's cached items (HistoryCacheLoader): the flow emits them once as
 * CacheModelListLoadComplete.
 */
open class CacheHistorySource(val cache: HistoryCache) : UseCase() {
    fun getWithParameters(parameters: HistoryCacheParametersModel?): Flow<HistoryAction> = flow<List<Any>> {
        CacheHistoryCollector(this, this@CacheHistorySource, parameters)
    }.map { @Suppress("UNCHECKED_CAST") CacheModelListLoadComplete(it as List<HistoryModel>) }
}
