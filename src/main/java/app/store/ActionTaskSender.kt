/*
 * When invoked, wraps the stored action, queue id and dispatcher type into an ActionTask and sends
 * it into the store's task channel.
 */
package app.store

import app.jobs.DispatcherType

class ActionTaskSender(
    private val store: BaseStore,
    private val action: Action,
    private val queueId: String,
    private val dispatcherType: DispatcherType
) {
    suspend operator fun invoke() {
        store.taskChannel.send(
            ActionTask(
                action = action,
                queueId = queueId,
                dispatcherType = dispatcherType
            )
        )
    }
}
