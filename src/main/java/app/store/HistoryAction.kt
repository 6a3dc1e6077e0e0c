package app.store

/**
 * A state change: the store's reducer applies it to the current state.
 */
interface HistoryAction
