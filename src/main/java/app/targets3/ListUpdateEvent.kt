package app.targets3

/**
 * A target was put at the head of the list; the screen may scroll up to show it.
 */
internal object ListUpdateEvent : BaseSettingsState()
