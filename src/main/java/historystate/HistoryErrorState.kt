package historystate

import app.store.HistoryState

/**
 * History state: the load failed.
 */
data class HistoryErrorState(val isActive: Boolean) : HistoryState
