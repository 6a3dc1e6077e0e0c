package app.history.items2

/**
 * The VK sign-in was cancelled or failed: the authorization-update dialog drops the pending effect.
 */
object ResetRequested : ItemAction
