package app.effects

import app.store.HistoryState

/**
 * State of the authorization store: LoadingState, SuccessState or AuthEmptyState.
 */
sealed interface AuthState : HistoryState
