package app.notifications.state

/**
 * Screen event: the user was sent to the system's autostart settings, so the device no longer
 * needs to be asked for it.
 */
object SystemSettingsOpened : ScreenState
