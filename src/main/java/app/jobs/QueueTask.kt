package app.jobs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** A queued job: runs in the queue's scope and gets that scope's job. */
typealias QueueTask = suspend CoroutineScope.(Job) -> Unit

/** Called with whatever a queued job threw. */
typealias QueueOnErrorJob = suspend (Throwable) -> Unit
