/*
 * Suspending callback that sends the throwable to the controller's crashlytics logger, with the
 * controller class name and message as text.
 */
package notifications.settings

import app.collect.LogEvent

class CrashlyticsFallbackHandler(
    private val controller: NotificationSettingsController
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        controller.crashlyticsController.log(
            LogEvent("${NotificationSettingsController::class.simpleName}\n${e.message}", e)
        )
    }
}
