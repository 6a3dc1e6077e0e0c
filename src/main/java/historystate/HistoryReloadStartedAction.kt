package historystate

import app.store.HistoryAction

/**
 * History reducer action: a reload starts; no further page is asked for meanwhile.
 */
object HistoryReloadStartedAction : HistoryAction
