package account.data

import app.prefs.NotificationPreferences
import app.flow2.FlowStateMachine
import app.storage.DatabaseSetup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job as h1_2
import app.jobs.DispatcherType

/** Clears the stored session and preferences, then restarts the default job queue. */
internal class StartupInitializer(
    private val service: AuthService
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope, scopeItem: h1_2) {
        // The session and notification settings are handled before the database setup runs.
        service.authSettings.clearSession()
        service.settingNotificationPreferencesRepository.settings.ping("${NotificationPreferences::class.simpleName}_events_notification_enabled")
        service.settingNotificationPreferencesRepository.settings.ping("${NotificationPreferences::class.simpleName}_balance_notification_enabled")
        service.settingNotificationPreferencesRepository.settings.ping("${NotificationPreferences::class.simpleName}_wake_screen_on_setting_notification_enabled")
        service.balanceHistoryPreferencesRepository.clearBalanceHistoryLastViewedId()
        // No retry callback is passed.
        service.database.runWithRetry(
            block = DatabaseSetup(database = service.database),
            onRetry = null
        )
        // Listeners receive Unit only after the stored session and preferences are cleared.
        service.startupEvents.emit(
            value = Unit
        )
        // State turns false, jobs flush and authorization drops before the new job is queued.
        service.mutableState.value = false
        service.jobManager.flush()
        service.authorized = false
        // Failures of the queued job are logged and reported by LogAndReportError.
        service.jobManager.enqueue(
            queue = "queue_default",
            threadSelector = DispatcherType.IO,
            quota = FlowStateMachine(
                service = service,
                settings = 7
            ),
            onError = LogAndReportError(
                service = service
            )
        )
    }
}
