/*
 * View state for a page load, carrying the first item id, the page size, a cache flag, and cache
 * and API parameters.
 */
package app.history.state2

import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel
import com.ru.notifications.vk.core.model.history.HistoryCacheParametersModel

data class Load(
    val firstItemId: String?,
    val perPageLimit: Int,
    val useCache: Boolean,
    val cacheParameters: HistoryCacheParametersModel?,
    val apiParameters: HistoryApiParametersModel?,
) : HistoryViewState
