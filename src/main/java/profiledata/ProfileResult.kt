package profiledata

import app.adapter.SingleItem

/** The profile list as handed to ActionCollector (kind 9). */
sealed interface ProfileResult

data class ProfileSuccess(
    val isRefreshing: Boolean,
    val isEnabled: Boolean,
    val items: List<SingleItem>,
    val hasMore: Boolean,
) : ProfileResult

data class ProfileError(val error: Any?) : ProfileResult
