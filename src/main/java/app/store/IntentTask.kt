/*
 * Queued work item carrying a history action together with the queue id and dispatcher type it
 * should run on.
 */
package app.store

import app.jobs.DispatcherType

data class IntentTask(
    val intent: HistoryAction,
    val queueId: String, val dispatcherType: DispatcherType
) : QueuedTask()
