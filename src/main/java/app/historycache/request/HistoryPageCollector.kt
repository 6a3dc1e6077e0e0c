/*
 * Calls loadHistory on the owner's source with the page fields unchanged and emits its result,
 * which may be null.
 */
package app.historycache.request

import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun HistoryPageCollector(collector: FlowCollector<Any?>, owner: PageHistorySource, parameters: HistoryPageParameters): Unit {
    val receiver = owner.source
    val params = parameters.count
    val params_2 = parameters.lastItemId
    val params_3 = parameters.lastItemCreated
    val params_4 = parameters.exceptIdList
    // apiParameters is stored as Any?; this cast narrows it for loadHistory and lets null through.
    val params_5 = parameters.apiParameters as HistoryApiParametersModel?
    val value = receiver.loadHistory(params, params_2, params_3, params_4, params_5)
    collector.emit(value)
}
