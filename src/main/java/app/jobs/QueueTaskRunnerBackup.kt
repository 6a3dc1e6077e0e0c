/*
 * Passes a single queue task to the manager's runJob, along with the given scope and the Job in
 * that scope.
 */
package app.jobs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

class QueueTaskRunnerBackup(
    private val queueManager: JobQueueManager,
    private val block: QueueTask,
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        // If the scope's context lacks a Job, coroutineContext.job throws instead of returning.
        queueManager.runJob(coroutineScope, coroutineScope.coroutineContext.job, block)
    }
}
