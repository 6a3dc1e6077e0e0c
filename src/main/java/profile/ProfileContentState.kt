package profile

import app.adapter.SingleItem

/** The profile list as ActionCollector (kind 9) builds it. */
sealed interface ProfileListState

data class ProfileContentState(
    val isRefreshing: Boolean,
    val isEnabled: Boolean,
    val items: List<SingleItem>,
    val hasMore: Boolean,
) : ProfileListState

data class ProfileErrorState(val error: Any?) : ProfileListState
