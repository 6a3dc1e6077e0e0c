package app.solroto.state

import app.store.HistoryState
import com.ru.notifications.vk.core.model.diffutil.VkUserModelModelsComparator
import com.ru.notifications.vk.core.model.vkuser.VkUserModel
import evrabex.SuccessState
import svg.SvgTranscoder

/**
 * Maps a state of UserListStore to the screen's state. Users that [comparator] finds unchanged
 * keep the instance already in [initialState], so the list only changes where the data did. The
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
            old is VkUserModel &&
                comparator.areItemsTheSame(old, model) && comparator.areContentsTheSame(old, model)
        } ?: model
    }
    return Success(item.query, itemList, item.isRefreshing, item.isLoading)
}
