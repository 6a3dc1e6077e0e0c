/*
 * Queued work item pairing an action with the queue id and dispatcher type it should run on.
 */
package app.store

import app.jobs.DispatcherType

data class ActionTask(
    val action: Action,
    val queueId: String,
    val dispatcherType: DispatcherType
) : QueuedTask()
