package app.history.state2

/**
 * Intent of a finished delete (HistoryHandler): the shown history is emptied (HistoryReducer).
 */
object ClearEvent : SettingsIntent
