/*
 * Resets the signed-in state in a fixed order. It clears the session and the notification and
 * balance preferences, runs database setup, signals the message channel, sets the token state and
 * the authorized flag to false, then schedules a new authorization job. Each step runs in turn
 * inside the caller's coroutine.
 */
package account.data

import account.data.AuthorizationController as AuthService
import app.prefs.AuthPreferences
import app.prefs.BalancePreferences
import app.prefs.NotificationPreferences
import app.storage.DatabaseSetup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.jobs.DispatcherType

/** Clears the stored session and preferences, then restarts the default job queue. */
internal class StartupInitializer(
    private val service: AuthService
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope, scopeItem: Job) {
        (service.authorizationPreferencesRepository as AuthPreferences).clearSession()
        (service.settingNotificationPreferencesRepository as NotificationPreferences).settings.remove("${NotificationPreferences::class.simpleName}_events_notification_enabled")
        (service.settingNotificationPreferencesRepository as NotificationPreferences).settings.remove("${NotificationPreferences::class.simpleName}_balance_notification_enabled")
        (service.settingNotificationPreferencesRepository as NotificationPreferences).settings.remove("${NotificationPreferences::class.simpleName}_wake_screen_on_setting_notification_enabled")
        (service.balanceHistoryPreferencesRepository as BalancePreferences).clearBalanceHistoryLastViewedId()
        // Runs DatabaseSetup through runWithRetry with no error callback, so this class adds no
        // handling of its own when setup keeps failing.
        service.database.runWithRetry(
            block = DatabaseSetup(database = service.database),
            onError = null
        )
        // Emits Unit on the message channel before the token state and authorization flag are
        // reset.
        service.messageChannel.emit(
            value = Unit
        )
        service.tokenState.value = false
        service.jobManager.flush()
        service.authorized = false
        // After the flush, enqueues the authorization job on queue_default with the IO dispatcher;
        // LogAndReportError receives that job's failures.
        service.jobManager.enqueue(
            "queue_default",
            DispatcherType.IO,
            ApplicationAuthorizationJob(service)::invoke,
            LogAndReportError(service)::invoke
        )
    }
}
