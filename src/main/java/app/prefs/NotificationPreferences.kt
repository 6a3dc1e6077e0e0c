/*
 * Reads three notification switches from a shared PreferencesStore under keys prefixed with this
 * class's simple name. Each switch reads true until another value is stored.
 */
package app.prefs

import app.prefs2.PreferencesStore
import app.settings.NotificationSettings

class NotificationPreferences(
    val settings: PreferencesStore
) : NotificationSettings {

    /**
     * Returns true when the key has never been written.
     */
    fun getBalanceNotificationEnabled() = settings.getBoolean(
        "${NotificationPreferences::class.simpleName}_balance_notification_enabled",
        true
    )

    fun getEventsNotificationEnabled() = settings.getBoolean(
        "${NotificationPreferences::class.simpleName}_events_notification_enabled",
        true
    )

    fun getWakeScreenOnSettingNotificationEnabled() = settings.getBoolean(
        "${NotificationPreferences::class.simpleName}_wake_screen_on_setting_notification_enabled",
        true
    )
}
