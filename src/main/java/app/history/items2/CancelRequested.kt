package app.history.items2

/**
 * The "VK site" button of the authorization-update dialog.
 */
object CancelRequested : ItemAction
