/*
 * Immutable snapshot pairing internal and system notification settings with an alert flag.
 */
package notifications.settings

data class NotificationSettingsState(
    @JvmField val internal: InternalNotificationSettings,
    @JvmField val system: SystemNotificationSettings,
    val notificationSettingsAlert: Boolean,
)
