package app.historycache.request

import app.historycache.HistoryCache
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Saves a loaded page into a history's cache: the flow emits Unit once the save returns.
 */
open class CachedHistorySource(val cache: HistoryCache) : UseCase() {
    internal fun getWithParameters(parameters: CachedHistoryParameters): Flow<Unit> = flow {
        CachedHistoryCollector(this, this@CachedHistorySource, parameters)
    }
}
