package app.store

import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

abstract class QueuedMiddleware {

    // job of the execute call in progress, null when idle
    var job: Job? = null
    abstract fun canHandle(action: Action): Boolean
    abstract fun handle(action: Action)

    abstract suspend fun execute(action: Action): QueuedMiddlewareResult

    /**
     * Lets execute stop early: this CancellationException is the one coroutines treat as
     * cancellation.
     */
    fun checkActive() {
        if (job?.isActive != true)
            throw CancellationException()
    }

    suspend fun process(
        job: Job,
        action: Action
    ): QueuedMiddlewareResult {
        this.job = job
        // The job is cleared once execute returns, so later checkActive calls fail; a load started
        // while this one was ending keeps its own job.
        return execute(action).also { if (this.job === job) this.job = null }
    }


}
