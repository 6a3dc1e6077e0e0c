/*
 * Holds one queued job: the dispatcher type that chooses where it runs, its suspend function and
 * an optional catch block for what it throws.
 */
package app.jobs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class QueueJob(
    val dispatcherType: DispatcherType,
    queueJob: suspend CoroutineScope.(Job) -> Unit,
    val catchBlock: (suspend (Throwable) -> Unit)?
) {

    val function: suspend CoroutineScope.(Job) -> Unit = queueJob

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            // Distinct instances are equal only when all three fields are equal.
            return other is QueueJob && this.dispatcherType == other.dispatcherType && this.function == other.function && this.catchBlock == other.catchBlock
        } else {
            return true
        }
    }

    override fun hashCode(): Int {
        var result = dispatcherType.hashCode()
        result = result * 31 + this.function.hashCode()
        // A missing catch block adds 0 to the hash.
        return result * 31 + (if (this.catchBlock == null) 0 else this.catchBlock.hashCode())
    }

    override fun toString(): String {
        return "QueueJob(dispatcherType=$dispatcherType, function=$function, catch=$catchBlock)"
    }
}
