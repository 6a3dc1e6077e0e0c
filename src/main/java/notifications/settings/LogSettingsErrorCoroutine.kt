package notifications.settings

import logging.AppLogger

/**
 * Logs only when debugEnabled is set, and a null message is logged as an empty string.
 */
internal fun NotificationSettingsController.logSettingsErrorCoroutine(
    throwable: Throwable,
) {
    if (debugEnabled) {
        AppLogger.error(throwable.message ?: "", throwable, NotificationSettingsController::class.simpleName!!)
    }
}
