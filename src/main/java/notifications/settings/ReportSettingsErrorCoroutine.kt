/*
 * Sends a throwable to crashlyticsController as a LogEvent whose text is the controller class
 * name, a newline, then the message.
 */
package notifications.settings

import app.collect.LogEvent

internal fun NotificationSettingsController.reportSettingsErrorCoroutine(
    throwable: Throwable,
) {
    // A null throwable message appears as the literal text "null" through the string template.
    crashlyticsController.report(
        LogEvent(
            "${NotificationSettingsController::class.simpleName}\n${throwable.message}",
            throwable,
            12
        )
    )
}
