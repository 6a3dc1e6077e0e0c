package historystate

import app.store.HistoryAction

/**
 * History reducer action: the shown history is cleared.
 */
object HistoryClearAction : HistoryAction
