package app.history5

/**
 * A failure of the notification settings store, as it is reported to the crash reporter.
 */
class NotificationSettingsException(
    message: String,
    cause: Throwable?,
) : Exception(message, cause)
