package historystate

import com.ru.notifications.vk.core.model.HistoryItemModel
import app.store.HistoryAction

/**
 * History reducer action: the next (older) page came from the server.
 */
data class HistoryNextPageLoadedAction(val history: List<HistoryItemModel>, val pageSize: Int) : HistoryAction
