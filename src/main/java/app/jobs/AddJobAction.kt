/*
 * Queue action asking the loop to run a task on a queue, with an optional error handler.
 */
package app.jobs

data class AddJobAction(
    val queueId: String,
    val dispatcherType: DispatcherType,
    val function: QueueTask,
    val catch: QueueOnErrorJob?
) : QueueAction()
