package app.store

import app.jobs.DispatcherType
import app.jobs.JobQueueManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class BaseStore(
    val dispatcher: CoroutineDispatcher,
    val middlewares: List<*>,
    val reducer: Reducer,
    initialState: HistoryState
) {
    /**
     * Builds what MultiProvider kind 3 builds: a JobQueueManager on the store's dispatcher.
     * NONE mode takes no lock, so the first read of scopeLazy must not race from several threads;
     * the init block below makes that first read during construction.
     */
    val scopeLazy: Lazy<JobQueueManager> = lazy(LazyThreadSafetyMode.NONE) { JobQueueManager(dispatcher) }

    val emitter: MutableStateFlow<HistoryState> = MutableStateFlow(initialState)
    val stateFlow: StateFlow<HistoryState> = emitter.asStateFlow()
    val state: StateFlow<HistoryState>
        get() = stateFlow

    /**
     * Channel() with no capacity is a rendezvous channel, so each send suspends until a collector
     * takes the element.
     */
    val eventChannel: Channel<StoreEvent> = Channel()
    /**
     * receiveAsFlow hands each element to one collector only; several collectors split the stream
     * rather than each seeing every event.
     */
    val eventFlow: Flow<StoreEvent> = eventChannel.receiveAsFlow()
    val taskChannel: Channel<QueuedTask> = Channel(Channel.UNLIMITED)
    val taskFlow: Flow<QueuedTask> = taskChannel.receiveAsFlow()
    val storeEffectChannel: Channel<Any> = Channel(Channel.UNLIMITED)
    val effectFlow: Flow<Any> = storeEffectChannel.receiveAsFlow()

    /**
     * One-off effects for the screen (dispatchAction); the view model collects actionFlow.
     */
    val effectChannel: Channel<Any?> = Channel(Channel.UNLIMITED)
    val actionFlow: Flow<Any?> = effectChannel.receiveAsFlow()

    val scope: JobQueueManager
        get() = scopeLazy.value

    // The collectors are launched once the channels and flows above exist.
    init {
        scope.defaultScope.launch { ActionsCollector(this@BaseStore)() }
        scope.defaultScope.launch { KeyCollector(this@BaseStore)() }
        scope.defaultScope.launch { StateCollector(this@BaseStore)() }
        scope.defaultScope.launch { EffectsCollector(this@BaseStore)() }
    }

    abstract fun init()

    abstract fun render(effect: StoreEffect)

    abstract fun handleEvent(event: StoreEvent)

    abstract fun handleError(throwable: Throwable)

    abstract fun showMessage(queueId: String)

    /**
     * Each call launches its own coroutine in defaultScope and returns without waiting for the
     * action.
     */
    fun dispatchAction(action: Any) {
        scope.defaultScope.launch { StoreBlockRunner(this@BaseStore) { action }() }
    }

    fun sendEvent(event: StoreEvent) {
        scope.defaultScope.launch { EventDispatcher(this@BaseStore, event)() }
    }

    /**
     * The view models' names for sending an event and for stopping the store.
     */
    fun dispatch(event: StoreEvent) = sendEvent(event)

    fun release() = stop()

    open fun stop() {
        // This only posts StopSignal to the job channel; cancel() cancels the queued jobs instead.
        scope.flush()
    }

    fun cancel() {
        scope.cancelAll()
    }

    /**
     * Undispatched, so the task is queued before this returns (the unlimited channel never
     * suspends): actions launched one after another reach their queue in that order.
     */
    fun launchEffect(effect: Action, queueId: String, dispatcherType: DispatcherType = DispatcherType.IO) {
        scope.defaultScope.launch(start = CoroutineStart.UNDISPATCHED) { ActionTaskSender(this@BaseStore, effect, queueId, dispatcherType)() }
    }

    fun launchIoEffect(queueId: String, effect: Action) = launchEffect(effect, queueId, DispatcherType.IO)

    fun sendIntent(intent: HistoryAction) {
        // Plain intents all share the "default" key and run inline in the queue loop.
        dispatchIntent(intent, "default", DispatcherType.DEFAULT)
    }

    fun dispatchIntent(intent: HistoryAction, key: String, type: DispatcherType) {
        scope.defaultScope.launch { IntentTaskSender(this@BaseStore, intent, key, type)() }
    }

    fun processIntent(intent: HistoryAction) {
        scope.defaultScope.launch { StateEmitter(this@BaseStore, intent)() }
    }

    /**
     * Catch block of a queued middleware run: a cancelled run only resets the middleware (unless a
     * run started since holds it), any other failure goes to handleError.
     */
    fun onMiddlewareCancelled(middleware: QueuedMiddleware, throwable: Throwable) {
        if (middleware.job?.isActive != true) middleware.job = null
        if (throwable !is CancellationException) handleError(throwable)
    }
}
