package app.store

/**
 * Reducer of a store: E builds the next state from the current state and a HistoryAction.
 */
abstract class Reducer {
    abstract fun E(state: Any, action: Any): Any
}
