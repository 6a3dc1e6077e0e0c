package app.settings.ui

import app.settings.items.SettingItem

/**
 * What the notification settings list shows: its rows, loading, or the failure overlay.
 */
sealed interface SettingsEvent

class Content(val items: List<SettingItem>) : SettingsEvent

object Loading : SettingsEvent

object Error : SettingsEvent
