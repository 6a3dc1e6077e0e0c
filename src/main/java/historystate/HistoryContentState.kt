package historystate

import com.ru.notifications.vk.core.model.HistoryModel
import app.store.HistoryState

/**
 * History state: the history with its date headers; isLoading while a page loads, canLoadMore while the last page was full.
 */
data class HistoryContentState(
    val isActive: Boolean,
    val quickEntityInfoIsOpened: Boolean,
    val shouldShowFab: Boolean,
    val history: List<HistoryModel>,
    val isLoading: Boolean,
    val canLoadMore: Boolean
) : HistoryState
