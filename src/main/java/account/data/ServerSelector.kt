/*
 * Acts as the collector for a server-selection flow. On each emitted value it marks the base URL
 * manager busy, optionally fires an event, and builds a session the first time. The session
 * bundles a SupervisorJob parent, a main scope, single-threaded IO and default scopes that share
 * one coroutine name, and an error-counting coroutine fed by an unlimited channel. The shared
 * BooleanRef is then set to true.
 */
package account.data

import api.model.EmptyApiModel as ServerSelectionModel
import app.logging.Logger
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlin.jvm.internal.Ref
import java.util.UUID

class ServerSelector(
    private val handler: Job,
    private val baseUrlManager: BaseUrlManager,
    private val scope: CoroutineScope,
    private val emitEvent: Boolean,
    private val completed: Ref.BooleanRef
) : FlowCollector<ServerSelectionModel> {

    private suspend fun selectServer() {
        handler.ensureActive()
        if (baseUrlManager.debugMode) {
            Logger.log("SERVER SELECTION COMPLETE!", scope::class.simpleName!!)
        }
        baseUrlManager.busyFlag.value = true
        if (emitEvent) {
            baseUrlManager.eventFlow.emit(Unit)
        }
        // The session is built only when none exists, so later emissions reuse the same scopes and
        // logger job.
        if (baseUrlManager.session == null) {
            val name = BaseUrlManager::class.simpleName
            val uuid = UUID.randomUUID().toString()
            // A SupervisorJob lets one child fail without cancelling the others, while cancelling
            // it stops all three scopes and the logger job.
            val parent = SupervisorJob()
            val mainScope = CoroutineScope(Dispatchers.Main + parent) + CoroutineName("${name}_$uuid")
            // limitedParallelism(1) runs work in this scope one task at a time.
            val ioScope = CoroutineScope(baseUrlManager.dispatcherManager.io.limitedParallelism(1) + parent) +
                    CoroutineName("${name}_$uuid")
            val defaultScope = CoroutineScope(Dispatchers.Default.limitedParallelism(1) + parent) +
                    CoroutineName("${name}_$uuid")
            val loggerChannel = Channel<String>(Channel.UNLIMITED)
            val loggerMap = HashMap<String, Int>()
            // Counts repeated errors per key and resets after the third occurrence
            val errorLoggerJob = mainScope.launch {
                loggerChannel.consumeEach { event ->
                    loggerMap[event].let {
                        if (it != null) {
                            // Example: the first event for a key stores 1 and the second stores 2.
                            // The third reaches 3, which clears the counts for every key and calls
                            // reset(false, true).
                            if (it + 1 == 3) {
                                loggerMap.clear()
                                baseUrlManager.reset(false, true)
                            } else loggerMap[event] = it + 1
                        } else loggerMap[event] = 1
                    }
                }
            }
            baseUrlManager.session = FailsCounterHolder(
                parent,
                mainScope,
                ioScope,
                defaultScope,
                loggerChannel,
                errorLoggerJob,
                loggerMap
            )
        }
        completed.element = true
    }

    override suspend fun emit(value: ServerSelectionModel) {
        // The emitted model is not read; only its arrival triggers selection.
        selectServer()
    }
}
