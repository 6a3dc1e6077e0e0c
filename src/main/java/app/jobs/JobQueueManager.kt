package app.jobs

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.util.UUID

class JobQueueManager(ioCoroutineDispatcher: CoroutineDispatcher) {
    private val managerId = UUID.randomUUID().toString()
    private val dispatcher = ioCoroutineDispatcher
    private val parentJob = SupervisorJob()
    private val mainScope = CoroutineScope(Dispatchers.Main + parentJob) + CoroutineName(managerId)
    private val ioScope = CoroutineScope(ioCoroutineDispatcher) + CoroutineName(managerId)
    val defaultScope = CoroutineScope(Dispatchers.Default) + CoroutineName(managerId)
    private val queues = HashMap<String, QueueEntry>()

    /** The queues that still have jobs to run. */
    val pending: Map<String, QueueEntry>
        get() = queues

    init {
        mainScope.launch {
            // Every add, drain report and stop passes through this one loop, so a drain report is
            // handled only after any add sent before it.
            queueActionLoop@for (queueAction in jobChannel) {
                when (queueAction) {
                    is AddJobAction -> {
                        addJob(queueAction.queueId, queueAction.dispatcherType, queueAction.function, queueAction.catch)
                    }
                    is QueueEmptied -> {
                        val queueEntry = queues[queueAction.key]
                        // A job added after the drain report is in the channel or already running,
                        // so a queue whose channel is no longer empty, or that runs a job, is kept.
                        if (queueEntry != null && queueEntry.channel.isEmpty && !queueEntry.busy) {
                            queues.remove(queueAction.key)
                            queueEntry.cancel()
                        }
                        // Reported only once the queue is gone from pending, so a job a store put off until
                        // this report is not put off again. emit waits until each collector has taken the key.
                        if (queueAction.key !in queues) emptyQueueKeys.emit(queueAction.key)
                    }
                    is CancelQueueAction -> queues.remove(queueAction.queueId)?.cancel()
                    // As in QueueActionLoop: every queue is cancelled and dropped, and the loop
                    // goes on, so jobs enqueued after the flush run in fresh queues.
                    is StopSignal -> cancelAll()
                }
            }
        }
    }

    private val jobChannel = Channel<QueueAction>(Channel.UNLIMITED)

    private val emptyQueueKeys = MutableSharedFlow<String>()

    val queueEmptied: SharedFlow<String> = emptyQueueKeys.asSharedFlow()

    private suspend fun addJob(
        key: String,
        dispatcherType: DispatcherType,
        queueJob: suspend CoroutineScope.(Job) -> Unit,
        catchBlock: (suspend (Throwable) -> Unit)?
    ) {
        queues.getOrPut(key) {
            val job = SupervisorJob()
            val queueScope = CoroutineScope(Dispatchers.Main + job) + CoroutineName("${managerId}_$key")
            // Each queue gets its own single-parallelism views, so its IO and backup jobs never
            // overlap, while other queues keep their own slots.
            val queueIoScope = CoroutineScope(dispatcher.limitedParallelism(1) + job) + CoroutineName("${managerId}_$key")
            val queueDefaultScope = CoroutineScope(Dispatchers.Default.limitedParallelism(1) + job) + CoroutineName("${managerId}_$key")
            val channel = Channel<QueueJob>(Channel.UNLIMITED)
            // Runs the jobs of one queue one after another
            val loopJob = queueScope.launch {
                channel.consumeEach { nextJob ->
                    queues[key]?.busy = true
                    when (nextJob.dispatcherType) {
                        // Runs inline in the loop coroutine, so an exception without a catch block
                        // ends this queue's loop and drops its entry, so a later enqueue builds a fresh queue.
                        DispatcherType.DEFAULT -> try {
                            runJob(this, coroutineContext.job, nextJob)
                        } catch (throwable: Throwable) {
                            if (queues[key]?.channel === channel) queues.remove(key)
                            throw throwable
                        }
                        // join waits for the job but does not rethrow its failure, so the loop
                        // moves on to the next job.
                        DispatcherType.IO -> queueIoScope.launch { runJob(this, coroutineContext.job, nextJob) }.join()
                        DispatcherType.BACKUP -> queueDefaultScope.launch { runJob(this, coroutineContext.job, nextJob) }.join()
                    }
                    queues[key]?.busy = false
                    // Reports the queue as drained once no further job is waiting
                    if (channel.isEmpty) {
                        jobChannel.trySend(QueueEmptied(key))
                    }
                }
            }
            QueueEntry(job, queueScope, queueIoScope, queueDefaultScope, channel, loopJob)
        }.let { queueEntry ->
            // Busy from the hand-over on: a job sent to a waiting loop leaves the channel empty before
            // the loop resumes, and a drain report handled in between must not cancel the queue.
            queueEntry.busy = true
            queueEntry.channel.send(QueueJob(dispatcherType, queueJob, catchBlock))
        }
    }

    private suspend fun runJob(scope: CoroutineScope, job: Job, queueJob: QueueJob) {
        val catchBlock = queueJob.catchBlock
        if (catchBlock != null) {
            try {
                // Every throwable, cancellation included, goes to the catch block, and the queue
                // goes on.
                queueJob.function.invoke(scope, job)
            } catch (throwable: Throwable) {
                catchBlock.invoke(throwable)
            }
            return
        }
        queueJob.function.invoke(scope, job)
    }

    /**
     * Cancels every queue and the jobs waiting in them; jobs enqueued afterwards run as usual.
     */
    fun flush() {
        jobChannel.trySend(StopSignal)
    }

    fun cancelAll() {
        // Bypasses the action loop, which keeps running, so a later enqueue builds a fresh queue
        // for the key.
        queues.forEach { (_, queueEntry) ->
            queueEntry.cancel()
        }
        queues.clear()
    }

    fun enqueue(
        key: String,
        dispatcherType: DispatcherType,
        queueJob: suspend CoroutineScope.(Job) -> Unit,
        catchBlock: (suspend (Throwable) -> Unit)?
    ) {
        jobChannel.trySend(AddJobAction(key, dispatcherType, queueJob, catchBlock))
    }
}
