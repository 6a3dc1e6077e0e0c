package app.store

/**
 * State held by a store and observed by its view model.
 */
interface HistoryState
