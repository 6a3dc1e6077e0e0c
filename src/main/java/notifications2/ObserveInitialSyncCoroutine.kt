package notifications2

import account.data.TaskDispatcher
import app.history.state2.Expired

suspend fun HistoryStore.ObserveInitialSyncCoroutine(repository: TaskDispatcher) {
    // Expired is checked once before collecting; a later Expired state does not stop collection.
    if (scopeWrapper.stateFlow.value !is Expired) {
        repository.reloadAllGroupHistoryReadOnly.flow.collect(HistoryEffectCollector(this, 1))
    }
}
