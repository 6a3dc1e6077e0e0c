/*
 * Feeds every task list from historyListReadOnly into the store through a kind-0 collector.
 */
package notifications2

import account.data.TaskDispatcher

internal suspend fun HistoryStore.LoadHistoryCoroutine(repository: TaskDispatcher) {
    repository.historyListReadOnly.collect(HistoryEffectCollector(this, 0))
}
