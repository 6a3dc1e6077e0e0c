package app.targets3

/**
 * A request to the server starts: the list is kept and shows as refreshing.
 */
internal object TargetListAddRequest : NotificationSettingsAlertState
