package app.history5

import com.ru.notifications.vk.core.model.HistoryItemModel

/**
 * HistoryStateHandler's step over each loaded page: the page's history items join the effect list.
 */
internal fun collectPageItems(
    @Suppress("UNUSED_PARAMETER") handler: HistoryStateHandler,
    items: MutableList<HistoryItemModel>
): suspend (Any?) -> Unit = { page ->
    for (item in page as List<*>) if (item is HistoryItemModel) items += item
}
