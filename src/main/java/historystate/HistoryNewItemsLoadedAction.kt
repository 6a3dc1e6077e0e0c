package historystate

import com.ru.notifications.vk.core.model.HistoryItemModel
import app.store.HistoryAction

/**
 * History reducer action: newer items came from the server and go on top.
 */
data class HistoryNewItemsLoadedAction(val history: List<HistoryItemModel>) : HistoryAction
