package app.history.state

import kotlinx.coroutines.flow.FlowCollector

/**
 * One collector class serves the three sources of the filter page (kind 0: messages, 1: results,
 * 2: filter task updates); each emission asks the store to reload, or to reload later while
 * selection is off.
 */
class TargetFilterFlowCollector(
    val viewModel: TargetFilterViewModel,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.sendEvent(ReloadOrSetRequireReload())
    }
}
