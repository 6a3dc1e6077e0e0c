/*
 * Collects reloadAllGroupHistoryReadOnly with a kind-1 collector, only if the store isn't Expired
 * at start.
 */
package notifications2

import account.data.TaskDispatcher
import app.history.state2.Expired

internal suspend fun HistoryStore.ObserveInitialSyncCoroutine(repository: TaskDispatcher) {
    if (state.value !is Expired) {
        repository.reloadAllGroupHistoryReadOnly.collect(HistoryEffectCollector(this, 1))
    }
}
