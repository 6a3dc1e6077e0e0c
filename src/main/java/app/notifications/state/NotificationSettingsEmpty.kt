package app.notifications.state

import app.store.HistoryState

/**
 * The store's state before the settings are first loaded.
 */
object NotificationSettingsEmpty : HistoryState
