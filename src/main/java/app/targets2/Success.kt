package app.targets2

import com.ru.notifications.vk.core.model.target.TargetModel

/**
 * Equality covers both fields, so changing only isRefreshing gives an unequal state.
 */
data class Success(
    val modelList: List<TargetModel>,
    val isRefreshing: Boolean,
) : TargetsFilterState {
    /** The rows the details screen lists for the loaded target: the target itself, then its data. */
    val items: List<Any>
        get() = modelList.flatMap { listOf(it) + it.toTalreLorItems() }
}
