package app.historycache.request

import app.historyapi.SolroToRepository
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Loads the items newer than the first shown one (HistoryHandler update mode): the flow runs
 * ApiHistoryPageCollector, which emits the loaded list once.
 */
open class ApiHistoryPageSource(val repository: SolroToRepository) : UseCase() {
    internal fun getWithParameters(parameters: ApiHistoryParameters): Flow<Any> = flow {
        ApiHistoryPageCollector(this, this@ApiHistoryPageSource, parameters)
    }
}
