package historystate

import app.store.HistoryAction

/**
 * History reducer action: the load failed.
 */
object HistoryErrorAction : HistoryAction
