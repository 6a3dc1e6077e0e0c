package notifications.settings

/**
 * What the system side needs from the user, as found when the settings were loaded.
 */
data class SystemNotificationSettings(
    /** A security app is installed, so autostart may have to be allowed. */
    @JvmField val secureAutostart: Boolean,
    /** The notification permission is still to be given (Android 13 and later). */
    @JvmField val postNotificationsRequired: Boolean,
    /** Autostart is still to be allowed on this device. */
    @JvmField val autostartRequired: Boolean,
    /** The app is under battery optimisation. */
    @JvmField val batteryOptimizations: Boolean,
)
