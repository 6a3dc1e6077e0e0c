package app.history.state2

/**
 * Store event: load the items newer than the first one shown.
 */
object LoadNextPage : ReloadAction
