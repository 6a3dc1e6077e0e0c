/*
 * Loads notification settings on an IO job and publishes the combined result through a state flow
 * and an alert event flow. loadSettings reads the optional autostart requirement and then the
 * three internal toggles, in that order. It derives the alert flag, writes settingsState and only
 * then emits on settingsEvents, so a subscriber reacting to the event already sees the new state.
 * SettingUpdateCollector later patches the same two flows after single toggle writes. The handler
 * classes read crashlyticsController, loggingEnabled and debugEnabled from this class.
 */
package notifications.settings

import autostart.NotificationSettingsReader
import autostart.NotificationSettingsUseCase
import autostart.NotificationSettingsWriter
import autostart.NotificationTypeParameters
import autostart.ObserveNotificationSettingUseCase
import autostart.SecureAutostartParameters
import com.ru.notifications.vk.core.model.notificationsetting.InternalNotificationSettingTypeModel
import crashlytics.CrashlyticsController
import app.collect.LogEvent
import app.jobs.DispatcherType
import app.jobs.JobQueueManager
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.logging.Logger

class NotificationSettingsController(
    val jobManager: JobQueueManager,
    val notificationSettingGetPreferencesUseCase: ObserveNotificationSettingUseCase,
    val notificationSettingSetPreferencesUseCase: NotificationSettingsUseCase,
    val secureAutostartDeviceSetRequiredGetNotificationSettingPreferencesUseCase: NotificationSettingsReader,
    val secureAutostartDeviceSetRequiredSetNotificationSettingPreferencesUseCase: NotificationSettingsWriter,
    val crashlyticsController: CrashlyticsController,
    val loggingEnabled: Boolean,
    val debugEnabled: Boolean
) {
    /**
     * Stays null until a load finishes; SettingUpdateCollector leaves it null rather than building
     * a state of its own.
     */
    val settingsState = MutableStateFlow<NotificationSettingsState?>(null)
    val settingsStateHolder: StateFlow<NotificationSettingsState?> = settingsState.asStateFlow()

    /**
     * No replay or buffer is configured, so emit suspends until every current subscriber takes the
     * value, and a value emitted with no subscribers is lost.
     */
    val settingsEvents = MutableSharedFlow<Boolean>()
    val settingsEventFlow: SharedFlow<Boolean> = settingsEvents.asSharedFlow()

    /**
     * Returns the combined alert flag from the current state, not the system autostartRequired
     * field; false before the first load.
     */
    val isAutostartRequired: Boolean
        get() = settingsStateHolder.value?.notificationSettingsAlert ?: false

    /**
     * Once true, every later loadSettings call returns early unless requestPermissions is true.
     */
    var queued = false

    fun loadSettings(
        postNotificationsRequired: Boolean,
        isSignalInstalled: Boolean,
        isBatteryOptimized: Boolean,
        requestPermissions: Boolean
    ) {
        // Settings are loaded only once unless forced
        if (!requestPermissions && queued) return

        // Set before the job runs, so a call made while a load is in flight or after a failed load
        // is also skipped. isBatteryOptimized does not bypass this guard.
        queued = true

        // A load still queued from an earlier call is dropped; the new one replaces it.
        jobManager.cancelAll()
        // The first lambda does the load on the IO dispatcher and gets its job, and the second
        // logs failures.
        jobManager.enqueue(
            "queue_default",
            DispatcherType.IO,
            { job ->
                var autostartRequired = false

                // With no security app installed the reader is never called and autostartRequired stays
                // false.
                if (isSignalInstalled) {
                    // Errors from this reader are logged to crashlytics and swallowed, so
                    // autostartRequired keeps the last value emitted before the error, or false if
                    // none came.
                    secureAutostartDeviceSetRequiredGetNotificationSettingPreferencesUseCase(
                        SecureAutostartParameters(isSignalInstalled)
                    ).catch { error ->
                        crashlyticsController.log(
                            LogEvent("${NotificationSettingsController::class.simpleName}\n${error.message}", error)
                        )
                    }.collect {
                        // collect suspends until the flow completes, so the last emitted value
                        // wins.
                        autostartRequired = it
                    }
                }

                // Each toggle starts false and stays false if its flow completes without emitting;
                // errors in these flows are not caught here.
                var events = false
                notificationSettingGetPreferencesUseCase.observeEnabled(
                    NotificationTypeParameters(InternalNotificationSettingTypeModel.EVENTS)
                ).collect {
                    events = it
                }

                var balance = false
                notificationSettingGetPreferencesUseCase.observeEnabled(
                    NotificationTypeParameters(InternalNotificationSettingTypeModel.BALANCE)
                ).collect {
                    balance = it
                }

                var wakeScreen = false
                notificationSettingGetPreferencesUseCase.observeEnabled(
                    NotificationTypeParameters(InternalNotificationSettingTypeModel.WAKE_SCREEN)
                ).collect {
                    wakeScreen = it
                }

                // The alert is false only when events=true, postNotificationsRequired=false,
                // autostartRequired=false and isBatteryOptimized=false. Changing any one of these makes
                // it true. SettingUpdateCollector uses the same formula, so the two must stay in
                // sync.
                val notificationSettingsAlert =
                    !(events && !postNotificationsRequired && !autostartRequired && !isBatteryOptimized)

                if (loggingEnabled) {
                    Logger.debug("NOTIFICATION SETTINGS ALERT LOAD COMPLETE!", this::class.simpleName!!)
                }

                // If the job was cancelled, this throws CancellationException, so a load replaced
                // by a newer call publishes neither state nor event.
                job.ensureActive()

                // The state is written before the event below is emitted.
                settingsState.value = NotificationSettingsState(
                    InternalNotificationSettings(events, balance, wakeScreen),
                    SystemNotificationSettings(isSignalInstalled, postNotificationsRequired, autostartRequired, isBatteryOptimized),
                    notificationSettingsAlert
                )
                settingsEvents.emit(notificationSettingsAlert)
            },
            { error ->
                if (debugEnabled) {
                    // A null message is logged as an empty string, and nothing is logged unless
                    // debugEnabled is set.
                    Logger.error(error.message ?: "", NotificationSettingsController::class.simpleName!!, error)
                }
            }
        )
    }
}
