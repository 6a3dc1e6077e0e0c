package app.history.ui

/**
 * Toolbar when the history cannot be shown (subscription expired): no filter or delete item.
 */
class DefaultMenuState(@JvmField val showBackIcon: Boolean) : ViewState
