/*
 * Saves a model list to the owner's cache, then emits Unit after save returns.
 */
package app.historycache.request

import com.ru.notifications.vk.core.model.HistoryModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CachedHistoryCollector(collector: FlowCollector<Unit>, owner: CachedHistorySource, parameters: CachedHistoryParameters): Unit {
    val receiver = owner.cache
    val params = parameters.cacheParameters
    val params_2 = parameters.modelList
    // The list arrives as List<Any>, but save expects List<HistoryModel>, hence the cast.
    @Suppress("UNCHECKED_CAST")
    receiver.save(params, params_2 as List<HistoryModel>)
    val value = Unit
    collector.emit(value)
}
