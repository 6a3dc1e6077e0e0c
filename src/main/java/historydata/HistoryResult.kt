package historydata

import app.adapter.SingleItem

/** A history list as its view model hands it to ActionCollector (kind 1). */
sealed interface HistoryResult

data class HistoryLoading(val payload: Any?) : HistoryResult

data class HistorySuccess(
    val isRefreshing: Boolean,
    val isLoadingMore: Boolean,
    val deleteHistoryVisible: Boolean,
    val items: List<SingleItem>,
    val hasMore: Boolean,
    val showEmpty: Boolean,
) : HistoryResult

data class HistoryError(val error: Any?) : HistoryResult
