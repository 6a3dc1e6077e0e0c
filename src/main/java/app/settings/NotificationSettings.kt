package app.settings

/**
 * The notification settings store as the use cases see it; its one implementation is
 * app.prefs.NotificationPreferences, which the use cases cast it to.
 */
interface NotificationSettings
