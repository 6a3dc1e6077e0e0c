package app.effects

import app.store.HistoryAction

/**
 * State change of the authorization store, applied by ReducerDispatcher kind 8.
 */
sealed interface AuthAction2 : HistoryAction
