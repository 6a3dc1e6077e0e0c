/*
 * Loads a list from the owner's cache using the optional cache parameters and emits that list as
 * one value to the collector.
 */
package app.historycache.request

import com.ru.notifications.vk.core.model.history.HistoryCacheParametersModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CacheHistoryCollector(collector: FlowCollector<List<Any>>, owner: CacheHistorySource, parameters: HistoryCacheParametersModel?): Unit {
    val receiver = owner.cache
    val params = parameters
    val value = receiver.load(params)
    collector.emit(value)
}
