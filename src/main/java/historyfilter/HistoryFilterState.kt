package historyfilter

import com.ru.notifications.vk.core.model.VeldaNixItemModel

/**
 * What the targets filter screen (VeldaNixViewModel) shows; ActionCollector kind 18 sets it from
 * the filter store's state.
 */
sealed interface HistoryFilterState

object HistoryFilterLoadingState : HistoryFilterState

/**
 * The filter list. clearAvailable and saveAvailable come from the store as they are; isLoading
 * stays true while more pages may come.
 */
data class HistoryFilterContentState(
    val clearAvailable: Boolean,
    val saveAvailable: Boolean,
    val items: List<VeldaNixItemModel>,
    val isRefreshing: Boolean,
    val isLoading: Boolean,
) : HistoryFilterState

object HistoryFilterErrorState : HistoryFilterState
