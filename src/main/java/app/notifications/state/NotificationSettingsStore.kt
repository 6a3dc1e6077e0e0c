/*
 * Store for the notification settings screen, starting from NotificationSettingsEmpty. Its init
 * block collects the authorization controller's message and result flows and the settings state
 * holder, each through a StateCollector tagged 0, 1 or 2. handleEvent turns each screen event into
 * work on the controller's job queue: a toggle updates the UI state at once and is saved on IO,
 * opening system settings clears the autostart-required flag, and a load request or granted
 * permission reloads settings from the last known system flags. Failures other than
 * SwitchableLogEntry are reported, shown as a message and close the screen.
 */
package app.notifications.state

import account.data.AuthorizationController
import app.history5.NotificationSettingsException
import app.message.StaticCancellableMessage
import app.jobs.DispatcherType
import app.reducers.ReducerDispatcher
import app.store.BaseStore
import app.store.StoreEffect
import app.store.StoreEvent
import crashlytics.CrashlyticsController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import log.SwitchableLogEntry
import notifications.settings.LogCrashHandler
import notifications.settings.LogFailureHandler
import notifications.settings.LogWarningHandler
import notifications.settings.NotificationSettingsController
import notifications.settings.SetSettingAction
import autostart.SecureDevicesAutostartParameters

internal class NotificationSettingsStore(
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
     * Each flow gets its own launch because collect suspends until its flow ends, so one coroutine
     * could not collect all three at the same time.
     */
    init {
        scope.defaultScope.launch {
            authorizationController.messageFlow.collect(StateCollector(this@NotificationSettingsStore, 0))
        }
        scope.defaultScope.launch {
            authorizationController.resultFlow.collect(StateCollector(this@NotificationSettingsStore, 1))
        }
        scope.defaultScope.launch {
            notificationSettingsController.settingsStateHolder.collect(
                StateCollector(this@NotificationSettingsStore, 2)
            )
        }
    }

    override fun handleEvent(event: StoreEvent) {
        // The cast throws ClassCastException for any event that is not a ScreenState, so only
        // screen events may reach this store.
        when (val screenEvent = event as ScreenState) {
            is SettingNotificationSet -> {
                val enabled = screenEvent.enabled
                val type = screenEvent.type
                // The UI state changes through SetEnabled before the save job is queued, so the
                // switch shows the choice without waiting for the IO job to finish.
                processIntent(SetEnabled(type, enabled))
                // The save runs on the IO dispatcher in the shared queue_default queue, and its
                // failures go to LogCrashHandler.
                notificationSettingsController.jobManager.enqueue(
                    "queue_default",
                    DispatcherType.IO,
                    SetSettingAction(notificationSettingsController, type, enabled),
                    LogCrashHandler(notificationSettingsController)
                )
            }
            // The user was sent to the autostart settings: the device is no longer asked for it.
            is SystemSettingsOpened -> notificationSettingsController.jobManager.enqueue(
                "queue_default",
                DispatcherType.DEFAULT,
                {
                    notificationSettingsController.secureAutostartDeviceSetRequiredSetNotificationSettingPreferencesUseCase(
                        SecureDevicesAutostartParameters()
                    ).collect {
                        // Each emission of the use case rewrites settingsState from the holder's
                        // current value with autostartRequired set to false. If the holder is
                        // null, null is written.
                        notificationSettingsController.settingsState.value =
                            notificationSettingsController.settingsStateHolder.value?.let { current ->
                                current.copy(system = current.system.copy(autostartRequired = false))
                            }
                    }
                },
                LogFailureHandler(notificationSettingsController)
            )
            // Reads the settings again from the preferences, with the system flags last found; a
            // granted permission is no longer required.
            is LoadRequested, PermissionGranted -> notificationSettingsController.jobManager.enqueue(
                "queue_default",
                DispatcherType.IO,
                {
                    // When the holder or its system part is null, the let is skipped and nothing
                    // is loaded.
                    notificationSettingsController.settingsStateHolder.value?.system?.let { system ->
                        notificationSettingsController.loadSettings(
                            system.postNotificationsRequired && screenEvent != PermissionGranted,
                            system.secureAutostart,
                            system.batteryOptimizations,
                            true
                        )
                    }
                },
                LogWarningHandler(notificationSettingsController)
            )
        }
    }

    override fun init() {
    }

    override fun render(effect: StoreEffect) {
    }

    override fun handleError(throwable: Throwable) {
        // A SwitchableLogEntry is dropped here: it is not reported, shown or used to close the
        // screen.
        if (throwable !is SwitchableLogEntry) {
            // The message joins the store's class and the throwable's message on two lines, and
            // the throwable is kept as the cause.
            val exception = NotificationSettingsException(
                "${NotificationSettingsStore::class}\n${throwable.message}",
                throwable
            )
            crashlyticsController.report(exception)
            // The screen shows the failure, then is left.
            dispatchAction(StaticCancellableMessage(throwable.message.orEmpty()))
            dispatchAction(CloseSettingsScreen)
        }
    }

    override fun showMessage(queueId: String) {
    }
}
