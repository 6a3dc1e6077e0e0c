/*
 * Wraps optional cache parameters; toString labels it Parameters rather than the class name.
 */
package app.historycache.request

import com.ru.notifications.vk.core.model.history.HistoryCacheParametersModel

internal data class CacheParameters(
    public val cacheParameters: HistoryCacheParametersModel?
) {
    override fun toString(): String = "Parameters(cacheParameters=$cacheParameters)"
}
