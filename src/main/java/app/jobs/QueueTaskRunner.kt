/*
 * Hands one queue task to the manager's runJob, together with the caller's scope and that scope's
 * own Job.
 */
package app.jobs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

class QueueTaskRunner(
    private val queueManager: JobQueueManager,
    private val block: QueueTask,
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        // Reading coroutineContext.job throws when the scope's context holds no Job.
        queueManager.runJob(coroutineScope, coroutineScope.coroutineContext.job, block)
    }
}
