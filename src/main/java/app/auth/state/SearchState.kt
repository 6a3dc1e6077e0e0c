package app.auth.state

import app.store.HistoryState

/**
 * State of AuthStore (the authorization-code screen), reduced by the merged reducer (kind 9):
 * Loading, Success, or emptied by a clear.
 */
sealed interface SearchState : HistoryState

/** After a clear: no text and no code. */
object SearchEmptyState : SearchState {
    override fun toString(): String = "Empty"
}
