package app.targets2

import account.data.AuthorizationController
import account.data.TaskDispatcher
import app.analytics.CrashlyticsController
import app.effects.ErrorAction
import app.errors.DbXDescriptor
import app.events.EventBus
import app.jobs.DispatcherType
import app.reducers.ModelFactory
import app.reducers.ReducerDispatcher
import app.reducers.StoreException
import app.store.BaseStore
import app.store.ErrorCollector
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class TargetStore(
    ioCoroutineDispatcher: CoroutineDispatcher,
    middlewares: List<TargetMiddlewareSource>,
    reducer: ReducerDispatcher,
    authorizationController: AuthorizationController,
    taskController: TaskDispatcher,
    eventBus: EventBus,
    private val crashlyticsController: CrashlyticsController,
    val parameters: TalreLorStoreParameters,
) : BaseStore<TargetReducerModel, TargetMiddlewareSource, TargetsEvent>(
    ioCoroutineDispatcher,
    middlewares,
    reducer,
    InitialState,
) {

    private var firstLoadTriggered = false
    private var firstLoadDone = false

    /**
     * Each kind must match its flow. Kinds 0 and 1 cast values to Unit and kind 2 casts them to
     * String, so any other value type throws.
     */
    init {
        with(scope) {
            coroutineScope.launch {
                authorizationController.messageFlow.collect(
                    collector = EffectCollector(this@TargetStore, kind = 0),
                )
            }
            coroutineScope.launch {
                authorizationController.resultFlow.collect(
                    collector = EffectCollector(this@TargetStore, kind = 1),
                )
            }
            coroutineScope.launch {
                taskController.targetReadOnly.collect(
                    collector = EffectCollector(this@TargetStore, kind = 2),
                )
            }
        }
    }

    private var storeEffect = true

    override fun init() {
    }

    override fun handleEvent(event: TargetsEvent) {
        when (event) {
            is InitEvent -> {
                // Resets the filter before launching the startup load and the target load.
                cancel()
                processIntent(TargetsFilterResetAction)
                launchEffect(StartupLoadEffect, "default", DispatcherType.IO)
                launchEffect(LoadTarget(targetId = parameters.targetModel.id), "default", DispatcherType.IO)
            }
            is ReloadEvent -> {
                cancel()
                // Both flags are cleared, so a later load check does nothing until a new
                // ModelLoadedEvent sets the trigger.
                firstLoadTriggered = false
                firstLoadDone = false
                // refresh selects the reset action, otherwise the select action is applied before
                // reloading.
                if (event.refresh) {
                    processIntent(TargetsFilterResetAction)
                } else {
                    processIntent(TargetsFilterSelectAction)
                }
                launchEffect(LoadTarget(targetId = parameters.targetModel.id), "default", DispatcherType.IO)
            }
            is RefreshEvent -> {
                // Disabling only stores the flag; enabling re-runs the load check for changes seen
                // meanwhile.
                storeEffect = event.enabled

                if (storeEffect) {
                    sendEvent(LoadCheckEvent)
                }
            }
            is LoadCheckEvent -> {
                // A completed first load takes priority over a pending trigger. With neither flag
                // set, nothing is sent.
                when {
                    firstLoadDone -> {
                        sendEvent(ReloadEvent(refresh = true))
                    }
                    firstLoadTriggered -> {
                        sendEvent(ReloadEvent(refresh = false))
                    }
                }
            }
            is ModelLoadedEvent -> {
                // While enabled, a change reloads at once. While disabled, it is remembered unless
                // the first load is done.
                when {
                    storeEffect -> {
                        sendEvent(ReloadEvent(refresh = false))
                    }
                    !firstLoadDone -> {
                        firstLoadTriggered = true
                    }
                }
            }
        }
    }

    override fun render(throwable: ErrorCollector) {
    }

    override fun showMessage(queueId: String) {
    }

    override fun handleError(throwable: Throwable) {
        // These errors are neither reported nor shown
        if (throwable is DbXDescriptor) {
            return
        }

        // The store name leads the message, so recorded reports show which store failed.
        val exception = StoreException(
            message = "${TargetStore::class.simpleName}\n${throwable.message}",
            throwable = throwable,
        )
        crashlyticsController.record(throwable = exception)

        // Runs after reporting. Loading is turned off first, then the error action is dispatched.
        dispatchAction(ModelFactory(modelLoading = false))
        dispatchAction(ErrorAction())
    }
}
