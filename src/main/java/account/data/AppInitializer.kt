package account.data

import app.auth.InitializationFetcher
import app.jobs.DispatcherType
import app.jobs.JobQueueManager
import app.prefs.ApiPreferences
import crashlytics.CrashlyticsController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import log.TimedLogEntry

/**
 * Application initialization: fetches `v1/application/initialization/get` until it succeeds,
 * stores what it brings (InitCollector) and then reports the app initialized. Requests of the
 * other clients wait for [initializedState] (InitializationWaiter).
 */
class AppInitializer(
    val jobManager: JobQueueManager,
    val preferences: ApiPreferences,
    val apiClient: InitializationFetcher,
    val crashlytics: CrashlyticsController,
    val debugMode: Boolean,
    val loggingEnabled: Boolean,
) {
    val initializedFlag = MutableStateFlow(false)

    /** Read by the request chain: true once initialization has succeeded. */
    val initializedState = InitializedState(initializedFlag)

    /** The banner id of every completed initialization. */
    val retryFlag = MutableSharedFlow<String?>()
    val bannerIdFlow = retryFlag.asSharedFlow()

    /** One Unit per completed initialization. */
    val retryCounter = MutableSharedFlow<Unit>()
    val initializedEvents = retryCounter.asSharedFlow()

    class InitializedState(flag: MutableStateFlow<Boolean>) {
        val stateFlow = flag.asStateFlow()
    }

    /** The stored API retry delay (3000 ms when unset), waited before a failed request is retried. */
    fun loadInitTimestamp(): Long = preferences.getApiRetryDelay() ?: 3000L

    init {
        // Initialization is queued with the controller; its request waits for the session.
        initialize()
    }

    /** Queues the initialization; a failed attempt is reported and retried after the stored delay. */
    fun initialize() {
        jobManager.enqueue("queue_application_initialization", DispatcherType.IO, { job ->
            val scope = this
            flow<Any?> { AuthorizationUpdateFlow(this@AppInitializer).collect(this) }
                .retryWhen { error, _ ->
                    // Reported and logged; the stored API retry delay comes back. A Busy answer
                    // names its own delay.
                    val retryDelay = ApplicationInitializationErrorHandler(this@AppInitializer, scope).handle(error)
                    delay(if (error is TimedLogEntry) error.timestamp else retryDelay)
                    true
                }
                .collect(InitCollector(job, this@AppInitializer, scope, 0))
        }, null)
    }

    /**
     * Queues the advertising initialization (`v1/application/initialization/advertising/get`),
     * which brings only the banner id; retried like [initialize].
     */
    fun initializeAdvertising() {
        jobManager.enqueue("queue_application_initialization", DispatcherType.IO, { job ->
            val scope = this
            flow<Any?> { ErrorCollector(this@AppInitializer)(this) }
                .retryWhen { error, _ ->
                    // Reported and logged; the stored API retry delay comes back. A Busy answer
                    // names its own delay.
                    val retryDelay = ApplicationInitializationErrorHandler(this@AppInitializer, scope).handle(error)
                    delay(if (error is TimedLogEntry) error.timestamp else retryDelay)
                    true
                }
                .collect(InitCollector(job, this@AppInitializer, scope, 1))
        }, null)
    }
}
