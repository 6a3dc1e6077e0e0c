package app.historycache.request

import app.history.state2.ModelListLoadUpdateComplete
import app.history5.ItemEvent
import app.historyapi.SolroToRepository
import app.usecase.UseCase
import com.ru.notifications.vk.core.model.HistoryItemModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform

/**
 * Loads the items newer than the first shown one (HistoryHandler update mode): the flow emits an
 * ItemEvent per loaded item, then ModelListLoadUpdateComplete with the whole list.
 */
open class ApiHistoryPageSource(val repository: SolroToRepository) : UseCase() {
    internal fun getWithParameters(parameters: ApiHistoryParameters): Flow<Any> = flow<Any> {
        ApiHistoryPageCollector(this, this@ApiHistoryPageSource, parameters)
    }.transform { page ->
        val modelList = page as List<*>
        modelList.forEach { if (it is HistoryItemModel) emit(ItemEvent(it)) }
        emit(ModelListLoadUpdateComplete(modelList))
    }
}
