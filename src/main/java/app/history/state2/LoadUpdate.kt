/*
 * View state for updating the top of the list: a start delay, the first item's id and creation
 * time, an except-id list, the current first page models, the page size, and cache and API
 * parameters.
 */
package app.history.state2

import com.ru.notifications.vk.core.model.HistoryModel
import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel
import com.ru.notifications.vk.core.model.history.HistoryCacheParametersModel

data class LoadUpdate(
    val delayBeforeStart: Long,
    val firstItemId: String?,
    val firstItemCreated: Long?,
    val exceptIdList: List<Long>?,
    val firstPageItemModelList: List<HistoryModel>?,
    val perPageLimit: Int,
    val cacheParameters: HistoryCacheParametersModel?,
    val apiParameters: HistoryApiParametersModel?,
) : HistoryViewState
