package app.notifications.state

import account.data.AuthorizationController
import app.effects.EffectAction
import app.flows.ControllerFlowTask
import app.history5.NotificationSettingsException
import app.jobs.DispatcherType
import app.reducers.ReducerDispatcher
import app.store.BaseStore
import app.store.StoreEvent
import app.store.StoreFailure
import app.tasks.ControllerTask
import crashlytics.CrashlyticsController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import log.SwitchableLogEntry
import notifications.settings.LogCrashHandler
import notifications.settings.LogFailureHandler
import notifications.settings.LogWarningHandler
import notifications.settings.NotificationSettingsController
import notifications.settings.SetSettingAction

class NotificationSettingsStore(
    ioCoroutineDispatcher: CoroutineDispatcher,
    middlewares: List<*>,
    reducer: ReducerDispatcher,
    authorizationController: AuthorizationController,
    private val notificationSettingsController: NotificationSettingsController,
    private val crashlyticsController: CrashlyticsController,
) : BaseStore(
    ioCoroutineDispatcher,
    middlewares,
    reducer,
    NotificationSettingsEmpty
) {

    /**
     * Each flow is collected in its own coroutine, so a suspended collect never blocks the other
     * two; all end with the store scope.
     */
    init {
        scope.coroutineScope.launch {
            authorizationController.messageFlow.collect(StoreFlowCollector(this@NotificationSettingsStore, 0))
        }
        scope.coroutineScope.launch {
            authorizationController.resultFlow.collect(StoreFlowCollector(this@NotificationSettingsStore, 1))
        }
        scope.coroutineScope.launch {
            notificationSettingsController.settingsStateHolder.collect(
                StoreFlowCollector(this@NotificationSettingsStore, 2)
            )
        }
    }

    override fun handleEvent(event: StoreEvent) {
        // Events that are not ScreenState throw ClassCastException; other ScreenState subtypes are
        // ignored.
        when (val screenEvent = event as ScreenState) {
            is SettingNotificationSet -> {
                val enabled = screenEvent.enabled
                val type = screenEvent.type
                // The UI state is updated before the save is queued, so the toggle shows at once
                // instead of waiting for the IO write.
                sendEvent(SetEnabled(type, enabled))
                // All three tasks share "queue_default"; saving and loading run on IO, while the
                // cache load runs on DEFAULT.
                notificationSettingsController.taskQueue.enqueue(
                    "queue_default",
                    DispatcherType.IO,
                    SetSettingAction(notificationSettingsController, type, enabled, null),
                    LogCrashHandler(notificationSettingsController, null)
                )
            }
            is CacheLoadRequested -> notificationSettingsController.taskQueue.enqueue(
                "queue_default",
                DispatcherType.DEFAULT,
                ControllerTask(notificationSettingsController, null, 4),
                LogFailureHandler(notificationSettingsController, null)
            )
            is LoadRequested -> notificationSettingsController.taskQueue.enqueue(
                "queue_default",
                DispatcherType.IO,
                ControllerFlowTask(notificationSettingsController, null, 11),
                LogWarningHandler(notificationSettingsController, null)
            )
        }
    }

    override fun init() {
    }

    override fun render(throwable: StoreFailure) {
    }

    override fun handleError(throwable: Throwable) {
        // SwitchableLogEntry errors are neither reported nor surfaced. Any other error is sent to
        // Crashlytics with the store class prepended, then two effects are dispatched.
        if (throwable !is SwitchableLogEntry) {
            val exception = NotificationSettingsException(
                "${NotificationSettingsStore::class}\n${throwable.message}",
                throwable
            )
            crashlyticsController.report(exception)
            dispatchAction(EffectAction(15))
            dispatchAction(EffectAction(16))
        }
    }

    override fun showMessage(queueId: String) {
    }
}
