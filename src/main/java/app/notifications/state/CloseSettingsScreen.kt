package app.notifications.state

import app.message.TrackingContext

/**
 * Effect for the screen: the settings could not be handled, so the screen is left.
 */
object CloseSettingsScreen : TrackingContext()
