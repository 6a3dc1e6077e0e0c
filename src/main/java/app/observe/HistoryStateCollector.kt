package app.observe

import app.history.ui.HistoryViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each state of a history store to its view model (kind 1: the list state).
 */
internal class HistoryStateCollector(
    private val viewModel: HistoryViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.onStoreState(value)
    }
}
