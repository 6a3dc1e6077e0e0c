package app.notifications.state

/**
 * Screen event: the user granted the notification permission, so it is no longer asked for.
 */
object PermissionGranted : ScreenState
