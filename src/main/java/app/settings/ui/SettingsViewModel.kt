package app.settings.ui

/**
 * The notification settings view model under the name the Koin definitions use.
 */
internal typealias SettingsViewModel = NotificationSettingsViewModel
