/*
 * Holds only the optional cache parameters for a cache-backed history view state.
 */
package app.history.state2

import com.ru.notifications.vk.core.model.history.HistoryCacheParametersModel

data class CacheLoad(
    val cacheParameters: HistoryCacheParametersModel?,
) : HistoryViewState
