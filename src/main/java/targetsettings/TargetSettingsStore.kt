package targetsettings

import app.jobs.DispatcherType
import app.reducers.ReducerDispatcher
import app.reducers.StoreException
import app.store.ActionTaskSender
import app.store.BaseStore
import app.store.StoreError
import app.store.StoreEvent
import account.data.AuthorizationController
import crashlytics.CrashlyticsController
import errors.SilentException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Store for one target's settings; every effect goes to the "default" queue on the IO dispatcher.
 */
internal class TargetSettingsStore constructor(
    ioCoroutineDispatcher: CoroutineDispatcher,
    middlewares: List<Any>,
    reducerDispatcher: ReducerDispatcher,
    authorizationController: AuthorizationController,
    private val crashlyticsController: CrashlyticsController,
    private val parameters: TargetSettingsStoreParameters
) : BaseStore(
    ioCoroutineDispatcher,
    middlewares,
    reducerDispatcher,
    TargetSettingsEmpty
) {
    /**
     * Both collectors run for the life of the scope and do not depend on the store's state.
     */
    init {
        scope.defaultScope.launch {
            authorizationController.messageFlow.collect {
                // Any session message becomes a SessionUpdate action, whatever its content.
                dispatchAction(SessionUpdate)
            }
        }

        scope.defaultScope.launch {
            authorizationController.resultFlow.collect {
                // Any auth result is fed back through handleEvent as Tap.
                sendEvent(Tap)
            }
        }
    }

    override fun init() {

    }

    override fun render(throwable: StoreError) {
    }

    override fun handleEvent(event: StoreEvent) {
        event as TargetSettingsEvent
        when (event) {
            is RefreshEvent -> {
                // Runs before every load or save in this handler.
                cancel()

                // The first refresh processes the init action, and later ones process the switch
                // action.
                if(event.isInitial) {
                    processIntent(TargetSettingsInitAction)
                } else {
                    processIntent(TargetSettingsSwitchAction)
                }

                launchEffect(
                    effect = Load(
                        type = parameters.type,
                        targetId = parameters.targetModel.id
                    ),
                    queueId = "default",
                    dispatcherType = DispatcherType.IO
                )
            }

            // cache loading operation is starting.
            is Init -> {
                cancel()
                processIntent(TargetSettingsInitAction)

                // the stored list first, then the server's
                val id = parameters.targetModel.id
                // Both loads use the same target id, read once above. They are handed to the queue
                // in this order from one coroutine, so the stored list never comes after the
                // server's.
                scope.defaultScope.launch {
                    ActionTaskSender(
                        this@TargetSettingsStore,
                        CacheLoad(
                            type = parameters.type,
                            targetId = id
                        ),
                        "default",
                        DispatcherType.IO
                    )()

                    ActionTaskSender(
                        this@TargetSettingsStore,
                        Load(
                            type = parameters.type,
                            targetId = id
                        ),
                        "default",
                        DispatcherType.IO
                    )()
                }
            }

            is SetSetting -> {
                processIntent(
                    SetSettingComplete(
                        id = event.id,
                        enabled = event.enabled
                    )
                )
            }

            is SaveSettings -> {
                // While any job is active, the save is refused, TapCard is dispatched and no
                // effect is queued.
                if(scope.pending.size > 0) {
                    dispatchAction(TapCard)
                    return
                }

                cancel()

               // Read before the init action resets the state (the reducer runs on another
               // thread), so the switches shown are saved; any state other than Success saves an
               // empty list.
               val state = this.state.value
               val stateList = if (state is Success) {
                   state.modelList
               } else {
                   emptyList()
               }

               processIntent(TargetSettingsInitAction)

                launchEffect(
                    effect = SetSettingList(
                        type = parameters.type,
                        targetId = parameters.targetModel.id,
                        modelList = stateList
                    ),
                    queueId = "default",
                    dispatcherType = DispatcherType.IO
                )
            }

            is AuthRestartEvent -> {
                // Ping is sent only when a restart is required, and its own branch does nothing.
                if(event.isRequired) {
                    sendEvent(Ping)
                }
            }

            is Ping -> {

            }

            // The view model's switch: shown reloads, left saves what the switches changed.
            is SetTargetEnabled -> {
                if (event.switcherState) {
                    sendEvent(RefreshEvent(isInitial = false))
                } else {
                    sendEvent(SaveSettings)
                }
            }
        }
    }

    /**
     * The view model stops the store as the screen goes, just after leaving asked for the save of
     * the switches (SetTargetEnabled(false)): the queued save is left to run rather than cancelled.
     */
    override fun stop() {
    }

    override fun handleError(throwable: Throwable) {
        // Silent exceptions skip recording and the error actions.
        if (throwable is SilentException) return

        // The message is the class name, a newline, then the cause text, for example
        // "TargetSettingsStore\nTimeout".
        crashlyticsController.recordException(
            StoreException(
                "${TargetSettingsStore::class.simpleName}\n${throwable.message}",
                throwable
            )
        )

        // The error action is always dispatched first, then loading complete.
        dispatchAction(TargetSettingsErrorAction)
        dispatchAction(TargetSettingsLoadingCompleteAction)
    }

    override fun showMessage(queueId: String) {
    }
}
