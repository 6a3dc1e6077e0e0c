/*
 * Passes the optional API parameters to the owner repository's deleteSolroToList, then emits a
 * single Unit once that call returns.
 */
package app.historycache.request

import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ApiHistoryCollector(collector: FlowCollector<Unit>, owner: ApiHistorySource, parameters: HistoryApiParametersModel?): Unit {
    val receiver = owner.repository
    val params = parameters
    receiver.deleteSolroToList(params)
    val value = Unit
    collector.emit(value)
}
