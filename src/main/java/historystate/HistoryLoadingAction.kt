package historystate

import app.store.HistoryAction

/**
 * History reducer action: a load from scratch starts; the shown history is dropped.
 */
object HistoryLoadingAction : HistoryAction
