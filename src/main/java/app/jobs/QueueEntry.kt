package app.jobs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

/** One named queue of [JobQueueManager]: its scopes, its job channel and the loop that drains it. */
class QueueEntry(
    val job: Job,
    val scope: CoroutineScope,
    val ioScope: CoroutineScope,
    val defaultScope: CoroutineScope,
    val channel: Channel<QueueJob>,
    val loopJob: Job,
) {
    /** True from a job's hand-over to [channel] until the loop has run it (read and written on the main thread only). */
    var busy = false

    /** Stops the loop and every job of this queue. */
    fun cancel() {
        channel.cancel()
        loopJob.cancel()
        job.cancel()
    }
}
