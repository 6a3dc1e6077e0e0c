package app.history.state2

/**
 * Reducer intent: an update of the newest items starts (refreshing).
 */
object RefreshStarted : SettingsIntent
