package historystate

import app.store.HistoryAction

/**
 * History reducer action: the screen became active or inactive.
 */
data class HistoryActiveChangedAction(val isActive: Boolean) : HistoryAction
