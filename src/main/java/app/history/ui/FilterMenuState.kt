package app.history.ui

/**
 * Toolbar of a loaded history: the filter item (marked when a filter is set) and the delete item
 * when the history may be deleted.
 */
class FilterMenuState(
    @JvmField val showBackIcon: Boolean,
    @JvmField val filterSelected: Boolean,
    @JvmField val deleteVisible: Boolean
) : ViewState
