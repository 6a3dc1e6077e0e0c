package app.history.state

/**
 * A reload that keeps the list on screen: the reducer (kind 5) marks the success state refreshing.
 */
object HistoryFilterPageAction : ModelListState {
    override fun toString(): String = "Refresh"
}
