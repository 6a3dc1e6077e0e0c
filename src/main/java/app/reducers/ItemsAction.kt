package app.reducers

import app.store.HistoryAction

/** Changes of the VK user list store that ReducerDispatcher kind 0 applies. */
sealed interface ItemsAction : HistoryAction

/** A first load: the list is dropped until it comes. */
object ItemsLoadAction : ItemsAction

/** A refresh: the list stays and is marked refreshing. */
object ItemsRefreshAction : ItemsAction

/** Empties the list. */
object ItemsClearAction : ItemsAction

/** The loaded page. */
typealias ItemsLoadCompleteAction = ModelListLoadComplete
