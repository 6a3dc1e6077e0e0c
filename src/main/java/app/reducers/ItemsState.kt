package app.reducers

import app.store.HistoryState

/**
 * State of the VK user list store that ReducerDispatcher kind 0 reduces: nothing loaded yet, the
 * list (Success), or emptied by a clear.
 */
sealed interface ItemsState : HistoryState

/** Before the first load, and while a load (not a refresh) runs. */
object ItemsNoneState : ItemsState

/** After a clear; ModelFactory index 1 hands out this same instance. */
object EmptyState : ItemsState

typealias ItemsEmptyState = EmptyState

/** The loaded list and whether a refresh runs. */
typealias ItemsListState = Success
