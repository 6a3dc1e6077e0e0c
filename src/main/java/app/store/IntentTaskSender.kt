/*
 * When invoked, wraps the stored history action, queue id and dispatcher type into an IntentTask
 * and sends it into the store's task channel.
 */
package app.store

import app.jobs.DispatcherType

class IntentTaskSender(
    private val store: BaseStore,
    private val intent: HistoryAction,
    private val queueId: String,
    private val dispatcherType: DispatcherType
) {
    suspend operator fun invoke() {
        store.taskChannel.send(
            IntentTask(
                intent = intent,
                queueId = queueId,
                dispatcherType = dispatcherType
            )
        )
    }
}
