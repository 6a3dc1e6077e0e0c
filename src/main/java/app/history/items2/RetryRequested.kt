package app.history.items2

/**
 * The "VK application" button of the authorization-update dialog.
 */
object RetryRequested : ItemAction
