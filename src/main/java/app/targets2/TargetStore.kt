/*
 * Drives a target details screen: a BaseStore starting in Loading that turns events into filter
 * intents and IO load effects for the target in parameters. Three collectors started at
 * construction feed it authorization and read-only signals through EffectCollector. The flags
 * firstLoadTriggered, firstLoadDone and storeEffect are shared by the ToggleTarget, LoadCheckEvent
 * and ModelLoadedEvent branches, which use them to reload at once or to hold one reload until
 * effects are switched back on. Errors other than SwitchableLogEntry are recorded and then clear
 * the filter state.
 */
package app.targets2

import account.data.AuthorizationController
import account.data.TaskDispatcher
import crashlytics.CrashlyticsController
import store.EventBus
import targetdata.LoadTargetDetail
import targetdata.ToggleTarget
import app.jobs.DispatcherType
import app.reducers.ReducerDispatcher
import app.reducers.StoreException
import app.store.BaseStore
import app.store.StoreEffect
import app.store.StoreEvent
import log.SwitchableLogEntry
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

internal class TargetStore(
    ioCoroutineDispatcher: CoroutineDispatcher,
    middlewares: List<Any>,
    reducer: ReducerDispatcher,
    authorizationController: AuthorizationController,
    taskController: TaskDispatcher,
    eventBus: EventBus,
    private val crashlyticsController: CrashlyticsController,
    val parameters: TalreLorStoreParameters,
) : BaseStore(
    ioCoroutineDispatcher,
    middlewares,
    reducer,
    Loading,
) {

    /**
     * Set by a ModelLoadedEvent that arrives while storeEffect is false and firstLoadDone is
     * false; the next LoadCheckEvent then reloads. ReloadEvent clears it.
     */
    private var firstLoadTriggered = false
    private var firstLoadDone = false

    init {
        with(scope) {
            // Kind 0 collects messageFlow, kind 1 resultFlow and kind 2 targetReadOnly; each runs
            // in its own coroutine on defaultScope.
            defaultScope.launch {
                authorizationController.messageFlow.collect(
                    collector = EffectCollector(this@TargetStore, kind = 0),
                )
            }
            defaultScope.launch {
                authorizationController.resultFlow.collect(
                    collector = EffectCollector(this@TargetStore, kind = 1),
                )
            }
            defaultScope.launch {
                taskController.targetReadOnly.collect(
                    collector = EffectCollector(this@TargetStore, kind = 2),
                )
            }
        }
    }

    /**
     * Holds the last ToggleTarget.enabled and starts true, so each ModelLoadedEvent reloads at
     * once until a toggle turns it off.
     */
    private var storeEffect = true

    override fun init() {
    }

    override fun handleEvent(event: StoreEvent) {
        // An event that is not a TargetsEvent throws ClassCastException here.
        event as TargetsEvent
        when (event) {
            is LoadTargetDetail -> {
                cancel()
                processIntent(TargetsFilterResetAction)
                // Both launches use the "default" key on IO: the startup effect first, then the
                // load for this store's target id.
                launchEffect(StartupLoadEffect, "default", DispatcherType.IO)
                launchEffect(LoadTarget(targetId = parameters.targetModel.id), "default", DispatcherType.IO)
            }
            is ReloadEvent -> {
                cancel()
                firstLoadTriggered = false
                firstLoadDone = false
                // refresh = true resets the filter state, and false applies the select action
                // instead; both then reload the same target.
                if (event.refresh) {
                    processIntent(TargetsFilterResetAction)
                } else {
                    processIntent(TargetsFilterSelectAction)
                }
                launchEffect(LoadTarget(targetId = parameters.targetModel.id), "default", DispatcherType.IO)
            }
            is ToggleTarget -> {
                // Example: with enabled = false, a ModelLoadedEvent sets firstLoadTriggered; a
                // later enabled = true sends LoadCheckEvent, which sends ReloadEvent(refresh =
                // false).
                storeEffect = event.enabled

                if (storeEffect) {
                    sendEvent(LoadCheckEvent)
                }
            }
            is LoadCheckEvent -> {
                // firstLoadDone is checked before firstLoadTriggered; when neither is set, nothing
                // happens.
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
                when {
                    // A ModelLoadedEvent that arrives after firstLoadDone while storeEffect is
                    // false changes nothing.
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

    override fun render(effect: StoreEffect) {
    }

    override fun showMessage(queueId: String) {
    }

    override fun handleError(throwable: Throwable) {
        // These errors are neither reported nor shown
        if (throwable is SwitchableLogEntry) {
            return
        }

        // The message begins with the class simple name, so a report names this store.
        val exception = StoreException(
            "${TargetStore::class.simpleName}\n${throwable.message}",
            throwable,
        )
        crashlyticsController.recordException(exception)

        // Runs after reporting. The screen leaves loading and shows no target (a target that no
        // longer exists on the server ends here). The first commit dispatched
        // ModelFactory(modelLoading = false) and ErrorAction() here: one-off effects
        // (dispatchAction) that nothing of the details screen collects, so it stayed loading.
        processIntent(TargetsFilterClearAction)
    }
}
