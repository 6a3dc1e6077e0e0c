package app.targets3

import com.ru.notifications.vk.core.model.target.TargetModel

/**
 * isRefreshing and isLoading are separate flags, so both can be true at once.
 */
internal data class Success(
    val notificationSettingsAlert: Boolean,
    val userAuthorizationState: Boolean?,
    val modelList: List<TargetModel>,
    val isRefreshing: Boolean,
    val isLoading: Boolean,
) : NotificationSettingsLoadingState {
    /** isLoading is set while a next page may be loaded: the list ends with its loading entry. */
    val canLoadMore: Boolean
        get() = isLoading
}
