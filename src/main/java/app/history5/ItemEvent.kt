package app.history5

import com.ru.notifications.vk.core.model.HistoryItemModel

/**
 * One loaded history item, emitted by a page source before the page's result (HistoryHandler hands
 * it to handleItem and returns it in the effect list).
 */
class ItemEvent(val item: HistoryItemModel)
