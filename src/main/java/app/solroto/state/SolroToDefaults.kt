package app.solroto.state

/** Start values of SolroToViewModel. */
internal object SolroToDefaults {
    /** Nothing is loaded before the store's first state arrives. */
    val initial: ViewState = LoadingState
}
