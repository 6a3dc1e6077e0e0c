package app.history.items2

/**
 * Logout confirmed in the authorization-update dialog.
 */
object CloseRequested : ItemAction
