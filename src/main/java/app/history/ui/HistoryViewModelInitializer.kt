package app.history.ui

/**
 * Lazy values of a history view model: kind 0 gives the store's screen effects (messages,
 * back), any other kind the store's list state, which the screen renders.
 */
internal class HistoryViewModelInitializer(
    private val viewModel: HistoryViewModel,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> viewModel.store.actionFlow
        else -> viewModel.store.state
    }
}
