package evrabex

import app.store.HistoryAction

/**
 * A change of UserListStore's state, applied by the merged reducer (kind 11).
 */
sealed interface PaginatedListAction : HistoryAction

/** A first load starts: the state turns PaginatedListLoading. */
object PaginatedListInit : PaginatedListAction {
    override fun toString(): String = "Load"
}

/** A refresh starts: the list stays and shows as refreshing. */
object PaginatedListRefreshAction : PaginatedListAction {
    override fun toString(): String = "Refresh"
}

/** A reload after a new query: the list shows as refreshing and stops loading more. */
object PaginatedListNextAction : PaginatedListAction {
    override fun toString(): String = "Reload"
}

/** The search query changed. */
data class PaginatedListFilterAction(val query: String?) : PaginatedListAction

/** Drops the list (authorization changed). */
object PaginatedListClearAction : PaginatedListAction {
    override fun toString(): String = "Clear"
}
