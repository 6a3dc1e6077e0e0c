/*
 * Suspending block that collects the dispatcher's history task lists into kind 0, which decides
 * per list whether to reload.
 */
package app.history3

import account.data.TaskDispatcher
import kotlinx.coroutines.CoroutineScope

internal class CollectTasksSuspend(
    val store: HistoryStore,
    val taskDispatcher: TaskDispatcher
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        taskDispatcher.historyListReadOnly.collect(TaskEventCollector(store, 0))
    }
}
