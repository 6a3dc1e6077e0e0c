/*
 * Reads actions from the manager's channel and applies each one to the manager. Actions are
 * handled one at a time, in the order they were sent, so a cancel queued after an add takes effect
 * after it. Shutdown tears down every scope and the parent job.
 */
package app.jobs

import app.response.ResponseTypeFactory
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.consumeEach

 class QueueActionLoop(private val queueManager: JobQueueManager) {

    suspend fun run() {
        // consumeEach suspends until the channel is closed, and it cancels the channel if the loop
        // fails.
        queueManager.actionChannel.consumeEach { action ->
            when (action) {
                is AddJobAction -> queueManager.submitJob(
                    action.queueId,
                    action.dispatcherType,
                    action.function,
                    action.catch
                )

                is CancelQueueAction -> {
                    queueManager.queues[action.queueId]?.let { ResponseTypeFactory.cancel(it) }
                    // The id is removed even when no queue was found for it.
                    queueManager.queues.remove(action.queueId)
                }

                is StopSignal -> queueManager.cancelAll()
                is ShutdownAction -> {
                    // Jobs are cancelled first, then each scope, then the parent job's children
                    // and finally the parent itself.
                    queueManager.cancelAll()
                    queueManager.defaultScope.cancel()
                    queueManager.ioScope.cancel()
                    queueManager.mainScope.cancel()
                    queueManager.parentJob.cancelChildren()
                    queueManager.parentJob.cancel()
                }
            }
        }
    }
}
