package app.auth.state

import app.store.HistoryAction

/**
 * A change of AuthStore's state, applied by the merged reducer (kind 9).
 */
sealed interface SearchAction : HistoryAction

/** A load starts; text and code are kept. */
object SearchLoadAction : SearchAction {
    override fun toString(): String = "Load"
}

/**
 * Sent before the code is authorized: the state turns (or stays) Success with the text it holds,
 * so it must already hold one.
 */
object SearchQueryAction : SearchAction

/** Drops text and code. */
object SearchClearAction : SearchAction {
    override fun toString(): String = "Clear"
}
