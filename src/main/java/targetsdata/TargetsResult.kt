package targetsdata

import com.ru.notifications.vk.core.model.target.TargetModel

/** The target list as its view model hands it to ActionCollector (kind 5). */
sealed interface TargetsResult

data class TargetsSuccess(
    val isRefreshing: Boolean,
    val isEnabled: Boolean,
    val items: List<TargetModel>,
    val hasMore: Boolean,
    val isLoadingMore: Boolean,
) : TargetsResult

data class TargetsError(val error: Any?) : TargetsResult
