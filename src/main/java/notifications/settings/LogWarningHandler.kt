/*
 * Suspending callback that passes the throwable to Logger.error when the controller's debugEnabled
 * flag is true; a null message is logged as empty.
 */
package notifications.settings

import app.logging.Logger

class LogWarningHandler(
    private val controller: NotificationSettingsController
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        if (controller.debugEnabled) {
            Logger.error(e.message ?: "", NotificationSettingsController::class.simpleName!!, e)
        }
    }
}
