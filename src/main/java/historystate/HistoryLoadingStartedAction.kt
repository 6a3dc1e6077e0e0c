package historystate

import app.store.HistoryAction

/**
 * History reducer action: a page load starts over the shown history.
 */
object HistoryLoadingStartedAction : HistoryAction
