package app.settings.items

/**
 * A row of the notification settings list (header, switch or system item).
 */
typealias SettingItem = notificationsettings.BaseNotificationSettingItem<*>
