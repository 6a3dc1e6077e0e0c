package app.historycache.request

import app.historyapi.SolroToRepository
import app.usecase.UseCase
import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Deletes a history on the server (HistoryHandler, delete mode): the flow emits Unit once the
 * repository's delete returns.
 */
open class ApiHistorySource(val repository: SolroToRepository) : UseCase() {
    fun getWithParameters(parameters: HistoryApiParametersModel?): Flow<Unit> = flow {
        ApiHistoryCollector(this, this@ApiHistorySource, parameters)
    }
}
