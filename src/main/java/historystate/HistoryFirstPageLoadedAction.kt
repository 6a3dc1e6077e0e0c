package historystate

import com.ru.notifications.vk.core.model.HistoryItemModel
import app.store.HistoryAction

/**
 * History reducer action: the first page came from the server.
 */
data class HistoryFirstPageLoadedAction(val history: List<HistoryItemModel>, val pageSize: Int) : HistoryAction
