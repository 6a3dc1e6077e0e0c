package history

import app.store.HistoryState

/**
 * What a history screen shows: loading, the list (with whether delete is offered), or an error.
 */
sealed interface HistoryScreenState : HistoryState

data class HistoryLoadingState(val payload: Any?) : HistoryScreenState

data class HistoryContentState(
    val isRefreshing: Boolean,
    val isLoadingMore: Boolean,
    val deleteHistoryVisible: Boolean,
    val items: List<*>,
    val hasMore: Boolean,
    val showEmpty: Boolean,
) : HistoryScreenState

data class HistoryErrorState(val error: Any?) : HistoryScreenState
