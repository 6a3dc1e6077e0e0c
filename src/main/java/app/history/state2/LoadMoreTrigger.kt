package app.history.state2

/**
 * Store event: the list was scrolled to its end; the next (older) page is loaded.
 */
object LoadMoreTrigger : ReloadAction
