package account.data

import app.auth.PingSyncRunner
import app.endpoints.ApiEndpoints
import app.jobs.DispatcherType
import app.jobs.JobQueueManager
import app.prefs.ApiPreferences
import app.reducers.StoreException
import crashlytics.CrashlyticsController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import log.ApiException
import logging.ClassNameResolver
import kotlin.jvm.internal.Ref

/**
 * Server selection. Pings the candidate base URLs (the list the server sent at initialization,
 * else [defaultBaseUrlList], then [ApiEndpoints.fallbackEndpoints]) one after another through a
 * [PingSyncRunner] each, and takes the first that answers in the envelope. Until then
 * [serverState] is not busy and ServerAvailabilityGuard refuses every request. [reset] drops the
 * selection and selects again.
 */
class BaseUrlManager(
    val jobManager: JobQueueManager,
    val json: Json,
    val apiSettings: ApiPreferences,
    val defaultBaseUrlList: List<String>,
    val crashlytics: CrashlyticsController,
    val debugMode: Boolean,
    val loggingEnabled: Boolean,
    val pingRunnerFactory: (String) -> PingSyncRunner,
) {
    /** True while a server is selected. */
    val busyFlag = MutableStateFlow(false)
    val serverState = ServerState(busyFlag.asStateFlow())

    /** One Unit each time a selection completes that was asked to tell. */
    val eventFlow = MutableSharedFlow<Unit>()
    val eventStream = eventFlow.asSharedFlow()

    /** Scopes and the repeated-error counter of the selected server; built once. */
    var session: FailsCounterHolder? = null

    val dispatcherManager = DispatcherManager(Dispatchers.IO)

    @Volatile
    private var baseUrl: String? = null

    @Volatile
    private var selecting = false

    class ServerState(val busyState: StateFlow<Boolean>)

    /** The dispatcher the selected server's one-at-a-time IO scope is built on. */
    class DispatcherManager(val io: CoroutineDispatcher)

    init {
        // Selection starts with the manager.
        selectServer()
    }

    /** The base URL of the selected server (the first candidate while none is selected). */
    fun getBaseUrl(): String = baseUrl ?: candidates().first()

    /** Starts server selection unless one is running. */
    fun selectServer(emitEvent: Boolean = false) {
        if (selecting) return
        selecting = true
        jobManager.enqueue("queue_server_selection", DispatcherType.IO, { job ->
            val scope = this
            val completed = Ref.BooleanRef()
            while (!completed.element) {
                for (candidate in candidates()) {
                    baseUrl = candidate
                    val runner = pingRunnerFactory(candidate)
                    // A failed ping is reported (ErrorSink); only a SwitchableLogEntry (such as
                    // VersionNotSupported) ends the selection without a server.
                    flow<Any?> { ReadyCollector(Triple(candidate, this@BaseUrlManager, runner))(this) }
                        .map { it as ServerSelectionModel }
                        .catch { ErrorSink(this@BaseUrlManager, completed)(this, it) }
                        .collect(ServerSelector(job, this@BaseUrlManager, scope, emitEvent, completed))
                    if (completed.element) break
                }
                if (!completed.element) delay(apiSettings.getApiRetryDelay() ?: 3000L)
            }
            selecting = false
        }, { error ->
            selecting = false
            report(error)
        })
    }

    /**
     * Drops the selected server and selects again. [emitEvent] tells listeners when the new
     * selection completes; [repeatedErrors] marks a reset asked for by repeated request errors.
     */
    fun reset(emitEvent: Boolean, repeatedErrors: Boolean) {
        if (debugMode) ClassNameResolver.log(BaseUrlManager::class, "SERVER SELECTION RESET ($repeatedErrors)", null)
        busyFlag.value = false
        selectServer(emitEvent)
    }

    private fun candidates(): List<String> {
        val stored = apiSettings.getBaseUrlList()
        val list = (if (stored.isNullOrEmpty()) defaultBaseUrlList else stored) + ApiEndpoints.fallbackEndpoints.map { it.toString() }
        return list.distinct()
    }

    private fun report(error: Throwable) {
        if (loggingEnabled) ClassNameResolver.log(BaseUrlManager::class, error.message.orEmpty(), error)
        crashlytics.recordException(
            StoreException(
                if (error is ApiException) "${BaseUrlManager::class.simpleName}\n${error.errorMessage()}"
                else "${BaseUrlManager::class.simpleName}\n${error.message}",
                error,
            )
        )
    }
}

private typealias ServerSelectionModel = api.model.EmptyApiModel
