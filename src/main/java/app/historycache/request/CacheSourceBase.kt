package app.historycache.request

import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow

/**
 * A use case over a history cache: the flow it returns for [CacheParameters] does the cache work
 * when collected and emits Unit once it is done.
 */
abstract class CacheSourceBase : UseCase() {
    internal abstract fun createFlow(cacheParameters: CacheParameters): Flow<Unit>
}
