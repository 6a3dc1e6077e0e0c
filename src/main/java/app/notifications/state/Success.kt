package app.notifications.state

/**
 * Content state holding the loaded list of setting models.
 */
internal data class Success(
    val modelList: List<InternalNotificationSettingModel>,
) : ContentState
