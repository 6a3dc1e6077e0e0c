package adapters.bridge

import app.actionhistory2.GroupRepository
import app.historycache.request.CacheParameters
import app.historycache.request.CacheSourceBase
import com.ru.notifications.vk.core.model.grouphistory.GroupHistoryCacheParametersModel
import kotlinx.coroutines.flow.flow

class GroupHistorySource(
    private val repository: GroupRepository
) : CacheSourceBase() {
    override fun createFlow(params: CacheParameters) = flow {
        // Unit is emitted only after clearHistory returns. A failed clear or a wrongly typed
        // parameters model ends the flow with no emission; no parameters (the tab) clear it all.
        repository.clearHistory(params.cacheParameters as GroupHistoryCacheParametersModel?)
        emit(Unit)
    }
}
