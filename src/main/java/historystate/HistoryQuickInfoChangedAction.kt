package historystate

import app.store.HistoryAction

/**
 * History reducer action: the quick info was opened or closed.
 */
data class HistoryQuickInfoChangedAction(val isOpened: Boolean) : HistoryAction
