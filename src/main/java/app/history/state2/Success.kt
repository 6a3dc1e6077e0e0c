/*
 * Load state with the model list to show and flags for the settings alert, filter, delete button,
 * refreshing and loading.
 */
package app.history.state2

data class Success(
    val notificationSettingsAlert: Boolean,
    val filterActive: Boolean,
    val deleteHistoryVisible: Boolean,
    val modelList: List<Any?>,
    val isRefreshing: Boolean,
    val isLoading: Boolean,
): LoadState
