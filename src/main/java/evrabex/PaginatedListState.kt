package evrabex

import app.store.HistoryState

/**
 * State of the VK user list (UserListStore), reduced by the merged reducer (kind 11): empty,
 * loading a first page, or the loaded list (SuccessState).
 */
sealed interface PaginatedListState : HistoryState

/** The start state, and the state after a clear. */
object PaginatedListEmpty : PaginatedListState {
    override fun toString(): String = "Empty"
}

/** A first load runs; nothing is shown yet. */
object PaginatedListLoading : PaginatedListState {
    override fun toString(): String = "Loading"
}
