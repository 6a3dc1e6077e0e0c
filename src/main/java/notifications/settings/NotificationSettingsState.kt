package notifications.settings

/**
 * When the settings are loaded, notificationSettingsAlert is computed from the internal events
 * flag and the system flags.
 */
data class NotificationSettingsState(
    val internal: InternalNotificationSettings,
    val system: SystemNotificationSettings,
    val notificationSettingsAlert: Boolean,
)
