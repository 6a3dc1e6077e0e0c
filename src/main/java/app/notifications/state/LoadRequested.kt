package app.notifications.state

/**
 * Screen event: read the settings again from the preferences.
 */
object LoadRequested : ScreenState
