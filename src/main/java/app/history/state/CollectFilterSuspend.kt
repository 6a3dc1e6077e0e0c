/*
 * Suspending block that collects the dispatcher's read-only target history filter flow, handing
 * every emission to a TargetFilterFlowCollector built with the view model and kind 2.
 */
package app.history.state

import account.data.TaskDispatcher
import kotlinx.coroutines.CoroutineScope

class CollectFilterSuspend(
    val taskDispatcher: TaskDispatcher,
    val viewModel: TargetFilterViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        taskDispatcher.targetHistoryFilterReadOnly.collect(
            TargetFilterFlowCollector(viewModel, 2)
        )
    }
}
