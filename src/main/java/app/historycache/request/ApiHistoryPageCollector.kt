/*
 * Unpacks ApiHistoryParameters into the four arguments of the owner repository's getSolroToList
 * and emits its result, untyped, as one Flow value.
 */
package app.historycache.request

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ApiHistoryPageCollector(collector: FlowCollector<Any>, owner: ApiHistoryPageSource, parameters: ApiHistoryParameters): Unit {
    val receiver = owner.repository
    val params = parameters.firstItemId
    val params_2 = parameters.firstItemCreated
    val params_3 = parameters.exceptIdList
    val params_4 = parameters.apiParameters
    val value = receiver.getSolroToList(params, params_2, params_3, params_4)
    collector.emit(value)
}
