/*
 * Wraps a notification settings state so it can be dispatched as a store action.
 */
package app.notifications.state

import app.store.Action
import notifications.settings.NotificationSettingsState

data class ProcessEvent(
    val notificationSettingsState: NotificationSettingsState,
) : Action
