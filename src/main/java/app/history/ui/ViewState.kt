package app.history.ui

/**
 * What a history screen's toolbar shows: the settings alert on the navigation icon and which of
 * the filter and delete items are visible.
 */
interface ViewState
