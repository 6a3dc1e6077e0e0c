package account.data

import kotlinx.coroutines.flow.FlowCollector

/** Collector shared by the startup flows; [kind] selects how a received value is handled. */
internal class FlagSink(
    private val owner: ApplicationStartupController,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Null or false flushes queued jobs and emits null to startupChannel; only true
                // starts background jobs.
                val enabled = value as Boolean?
                if (enabled == true) owner.startBackgroundJobs()
                else {
                    owner.jobManager.flush()
                    owner.startupChannel.emit(null)
                }
            }
            // Kinds other than 0 start background jobs on every value and ignore the value.
            1 -> owner.startBackgroundJobs()
            else -> owner.startBackgroundJobs()
        }
    }
}
