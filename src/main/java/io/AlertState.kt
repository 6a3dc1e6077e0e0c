package io

/**
 * Whether the bell of the targets tab shows the notification-settings alert.
 */
data class AlertState(val notificationSettingsAlert: Boolean) : SettingsState
