package app.history.ui

/**
 * Toolbar while the history loads: no filter or delete item.
 */
class HideMenuState(@JvmField val showBackIcon: Boolean) : ViewState
