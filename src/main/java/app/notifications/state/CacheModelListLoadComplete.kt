package app.notifications.state

/**
 * UI state carrying the setting model list once loading completes.
 */
internal data class CacheModelListLoadComplete(
    val modelList: List<InternalNotificationSettingModel>,
) : UiState
