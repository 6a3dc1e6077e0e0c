/*
 * Suspending block that, unless the store is Expired at start, collects the reload-all action
 * history flow into kind 1, which sends ReloadOrSetRequireReload(true); expiry is checked only
 * once, before collecting.
 */
package app.history3

import account.data.TaskDispatcher
import app.history.state2.Expired
import kotlinx.coroutines.CoroutineScope

internal class CollectEffectsSuspend(
    val store: HistoryStore,
    val taskDispatcher: TaskDispatcher
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = store.state.value
        if (state is Expired) {
            return
        }
        val flow = taskDispatcher.reloadAllActionHistoryReadOnly
        val collector = TaskEventCollector(store, 1)
        flow.collect(collector)
    }
}
