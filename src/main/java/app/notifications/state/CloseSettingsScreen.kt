package app.notifications.state

/**
 * Effect for the screen: the settings could not be handled, so the screen is left.
 */
object CloseSettingsScreen
