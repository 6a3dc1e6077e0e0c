/*
 * Queue action asking the loop to cancel and drop one queue by id.
 */
package app.jobs

data class CancelQueueAction(
    val queueId: String
) : QueueAction()
