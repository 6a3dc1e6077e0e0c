package app.historycache

import app.actionhistory2.ActionHistoryRepository
import app.actionhistory2.FetchHistoryCacheBlock
import app.flow.CachedFlow
import kotlinx.coroutines.flow.Flow
import app.historycache.request.CacheParameters
import app.historycache.request.CacheSourceBase
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryCacheParametersModel

class HistoryCacheSource(val repository: ActionHistoryRepository): CacheSourceBase() {
    override fun createFlow(
        cacheParameters: CacheParameters
    ): Flow<Unit> {
        return CachedFlow {
            // The cast requires cacheParameters to carry an ActionHistoryCacheParametersModel. Any
            // other type throws ClassCastException when the flow runs. None (the tab) is the rows of no target.
            repository.database.runWithRetry(FetchHistoryCacheBlock(cacheParameters.cacheParameters as ActionHistoryCacheParametersModel? ?: ActionHistoryCacheParametersModel(null)), repository.writeScope)
            // Unit is emitted only after execute returns.
            emit(Unit)
        }
    }
}
