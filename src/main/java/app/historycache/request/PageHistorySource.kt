package app.historycache.request

import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import solroto.SolroToSource

/**
 * Loads one page of a history from the server (HistoryHandler load mode): the flow runs
 * HistoryPageCollector, which emits the loaded page once.
 */
open class PageHistorySource(val source: SolroToSource) : UseCase() {
    internal fun getWithParameters(parameters: HistoryPageParameters): Flow<Any?> = flow {
        HistoryPageCollector(this, this@PageHistorySource, parameters)
    }
}
