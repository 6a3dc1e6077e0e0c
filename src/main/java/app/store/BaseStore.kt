package app.store

import app.data.mapping.MultiProvider
import app.jobs.DispatcherType
import app.jobs.JobQueueManager
import app.jobs.StopSignal
import com.bumptech.glide.g_2
import kotlinx.coroutines.CoroutineDispatcher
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
    val reducer: g_2,
    initialState: HistoryState
) {
    /**
     * NONE mode takes no lock, so the first read of scopeLazy must not race from several threads;
     * the init block below makes that first read during construction.
     */
    val scopeLazy: Lazy<JobQueueManager> = lazy(LazyThreadSafetyMode.NONE, MultiProvider(this, 3))

    // The collectors are launched before the flows below are created.
    init {
        scopeLazyProvider.defaultScope.launch(block = ActionsCollector(this))
        scopeLazyProvider.defaultScope.launch(block = KeyCollector(this))
        scopeLazyProvider.defaultScope.launch(block = StateCollector(this))
        scopeLazyProvider.defaultScope.launch(block = EffectsCollector(this))
    }

    val scope: MutableStateFlow<HistoryState> = MutableStateFlow(initialState)
    val scopeWrapper: StateFlow<HistoryState> = scope.asStateFlow()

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
    val intentChannel: Channel<HistoryAction> = Channel()
    val intentFlow: Flow<HistoryAction> = intentChannel.receiveAsFlow()
    val effectFlow: Flow<HistoryAction> = Channel<HistoryAction>().receiveAsFlow()

    val effectChannel: Channel<HistoryState> = Channel()
    val stateFlow: Flow<HistoryState> = effectChannel.receiveAsFlow()

    val scopeLazyProvider: JobQueueManager
        get() = scopeLazy.value

    abstract fun init()

    abstract fun render(state: ViewState)

    abstract fun handleEvent(event: StoreEvent)

    abstract fun handleError(error: Throwable)

    abstract fun showMessage(message: String)

    /**
     * Each call launches its own coroutine in defaultScope and returns without waiting for the
     * action.
     */
    fun dispatchAction(action: () -> Unit) {
        scopeLazyProvider.defaultScope.launch(
            block = StoreBlockRunner(this, action)
        )
    }

    fun sendEvent(event: StoreEvent) {
        scopeLazyProvider.defaultScope.launch(
            block = EventDispatcher(this, event)
        )
    }

    open fun stop() {
        // This only posts StopSignal to the job channel; cancel() flushes the manager instead.
        scopeLazyProvider.jobChannel.post(StopSignal)
    }

    fun cancel() {
        scopeLazyProvider.flush()
    }

    fun launchEffect(effect: Action, key: String, type: DispatcherType = DispatcherType.IO) {
        scopeLazyProvider.defaultScope.launch(
            block = ActionTaskSender(this, effect, key, type)
        )
    }

    fun sendIntent(intent: HistoryAction) {
        // Plain intents all share the "default" key and run on the MAIN dispatcher.
        dispatchIntent(intent, "default", DispatcherType.MAIN)
    }

    fun dispatchIntent(intent: HistoryAction, key: String, type: DispatcherType) {
        scopeLazyProvider.defaultScope.launch(
            block = IntentTaskSender(this, intent, key, type)
        )
    }

    fun processIntent(intent: HistoryAction) {
        scopeLazyProvider.defaultScope.launch(
            block = StateEmitter(this, intent)
        )
    }
}
