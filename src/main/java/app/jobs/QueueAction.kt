package app.jobs

/** What the action loop of [JobQueueManager] is sent. */
sealed class QueueAction

/** A queue reported that its channel ran empty. */
data class QueueEmptied(val key: String) : QueueAction()

/** Ends the action loop; queued jobs still run. */
object StopSignal : QueueAction()
