/*
 * Carries the list to save and its optional cache parameters; modelList is untyped and is cast by
 * CachedHistoryCollector.
 */
package app.historycache.request

import com.ru.notifications.vk.core.model.history.HistoryCacheParametersModel

internal data class CachedHistoryParameters(
    public val modelList: List<Any>,
    public val cacheParameters: HistoryCacheParametersModel?
) {
    override fun toString(): String = "Parameters(modelList=$modelList, cacheParameters=$cacheParameters)"
}
