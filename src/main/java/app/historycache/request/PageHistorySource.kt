package app.historycache.request

import app.history.state2.ModelListLoadComplete
import app.history.state2.ModelListLoadMoreComplete
import app.history5.ItemEvent
import app.usecase.UseCase
import com.ru.notifications.vk.core.model.HistoryItemModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import solroto.SolroToSource

/**
 * Loads one page of a history from the server (HistoryHandler load mode, HistoryStateHandler load
 * more). The flow emits an ItemEvent per loaded item, then the page's intent: the first page (no
 * last item given) as ModelListLoadComplete, a further page as ModelListLoadMoreComplete.
 */
open class PageHistorySource(val source: SolroToSource) : UseCase() {
    internal fun getWithParameters(parameters: HistoryPageParameters): Flow<Any> = flow<Any?> {
        HistoryPageCollector(this, this@PageHistorySource, parameters)
    }.transform { page ->
        val modelList = (page as List<*>?).orEmpty()
        modelList.forEach { if (it is HistoryItemModel) emit(ItemEvent(it)) }
        if (parameters.lastItemId == null && parameters.lastItemCreated == null)
            emit(ModelListLoadComplete(modelList, parameters.count))
        else
            emit(ModelListLoadMoreComplete(modelList, parameters.count))
    }
}
