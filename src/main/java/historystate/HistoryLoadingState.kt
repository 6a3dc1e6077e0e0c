package historystate

import app.store.HistoryState

/**
 * History state: loading, nothing shown yet.
 */
data class HistoryLoadingState(val isActive: Boolean) : HistoryState
