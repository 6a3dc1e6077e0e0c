/*
 * View state for deleting history, with an optional target id plus the cache and API parameters to
 * use.
 */
package app.history.state2

import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel
import com.ru.notifications.vk.core.model.history.HistoryCacheParametersModel

data class HistoryDelete(
    val targetId: String?,
    val cacheParameters: HistoryCacheParametersModel?,
    val apiParameters: HistoryApiParametersModel?,
) : HistoryViewState
