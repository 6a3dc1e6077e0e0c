package app.history.state2

/**
 * Reducer intent: a load from scratch starts (the state goes back to Loading).
 */
object StartEvent : SettingsIntent
