/*
 * View state for a further page, anchored on the last item's id and creation time, with an
 * except-id list and API parameters.
 */
package app.history.state2

import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel

data class LoadMore(
    val perPageLimit: Int,
    val lastItemId: String?,
    val lastItemCreated: Long?,
    val exceptIdList: List<Long>?,
    val apiParameters: HistoryApiParametersModel?,
) : HistoryViewState
