package notifications.settings

/**
 * The app's own notification switches as stored in NotificationPreferences.
 */
data class InternalNotificationSettings(
    @JvmField val events: Boolean,
    @JvmField val balance: Boolean,
    @JvmField val wakeScreen: Boolean,
)
