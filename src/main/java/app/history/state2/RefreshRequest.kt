package app.history.state2

/**
 * Store event: pull to refresh; newer items are loaded on top unless a reload is recorded.
 */
object RefreshRequest : ReloadAction
