package app.solroto.state

import app.evrabex.items.VkUserItem
import app.store.HistoryState
import com.ru.notifications.vk.core.model.diffutil.VkUserModelModelsComparator
import evrabex.SuccessState
import svg.SvgTranscoder

/**
 * Maps a state of UserListStore to the screen's state, a row (VkUserItem) per user. Users that
 * [comparator] finds unchanged keep the row already in [initialState], so the list only changes where the data did. The
 * store itself asks for the next pages (LoadMoreEvent), so [pager] takes no part in the mapping.
 * Empty and first-load states show as loading.
 */
@Suppress("UNUSED_PARAMETER")
internal fun itemToViewStateMapper(
    item: HistoryState,
    pager: SvgTranscoder,
    comparator: VkUserModelModelsComparator,
    initialState: ViewState,
): ViewState {
    if (item !is SuccessState) return SolroToDefaults.initial
    val oldItems = (initialState as? Success)?.itemList.orEmpty()
    val itemList = ArrayList<Any>(item.modelList.size)
    item.modelList.mapTo(itemList) { model ->
        oldItems.firstOrNull { old ->
            old is VkUserItem &&
                comparator.areItemsTheSame(old.model, model) && comparator.areContentsTheSame(old.model, model)
        } ?: VkUserItem(model)
    }
    return Success(item.query, itemList, item.isRefreshing, item.isLoading)
}
