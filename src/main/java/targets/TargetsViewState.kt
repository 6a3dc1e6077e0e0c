package targets

import com.ru.notifications.vk.core.model.target.TargetModel

/** What the target list screen shows (ActionCollector kind 5 builds it). */
sealed interface TargetsViewState

data class TargetsContentState(
    val isRefreshing: Boolean,
    val isEnabled: Boolean,
    val items: List<TargetModel>,
    val hasMore: Boolean,
    val isLoadingMore: Boolean,
) : TargetsViewState

data class TargetsErrorState(val error: Any?) : TargetsViewState
