package historystate

import com.ru.notifications.vk.core.model.HistoryItemModel
import app.store.HistoryAction

/**
 * History reducer action: the whole history was loaded (from the cache).
 */
data class HistoryLoadedAction(val history: List<HistoryItemModel>) : HistoryAction
