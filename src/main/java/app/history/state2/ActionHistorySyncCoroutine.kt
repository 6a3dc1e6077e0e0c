package app.history.state2

/**
 * Reducer intent: a reload over the shown list starts (the list stays, refreshing).
 */
object ActionHistorySyncCoroutine : SettingsIntent
