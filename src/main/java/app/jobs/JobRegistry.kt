/*
 * Holds coroutine jobs under random string keys so that cancelAll can cancel every job not yet
 * cancelled.
 */
package app.jobs

import kotlinx.coroutines.Job
import java.util.UUID

class JobRegistry {
    val jobs = HashMap<String, Job>()

    fun register(job: Job) {
        val key = UUID.randomUUID().toString()

        val existing = jobs[key]
        if (existing != null) {
            if (!existing.isCancelled) existing.cancel()
            jobs.remove(key)
        }

        jobs[key] = job
    }

    fun cancelAll() {
        jobs.isNotEmpty() || return
        for (job in jobs.values) if (!job.isCancelled) job.cancel()
        // Clearing the map means a second cancelAll does nothing until new jobs are registered.
        jobs.clear()
    }

}
