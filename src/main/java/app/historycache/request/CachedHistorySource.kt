package app.historycache.request

import app.historycache.HistoryCache
import app.usecase.UseCase
import com.ru.notifications.vk.core.model.HistoryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Saves a loaded page into a history's cache: the flow emits Unit once the save returns.
 */
open class CachedHistorySource(val cache: HistoryCache) : UseCase() {
    @Suppress("UNCHECKED_CAST")
    internal fun getWithParameters(parameters: CachedHistoryParameters): Flow<Unit> = flow {
        cache.save(parameters.cacheParameters, parameters.modelList as List<HistoryModel>)
        emit(Unit)
    }
}
