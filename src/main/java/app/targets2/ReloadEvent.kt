package app.targets2

/**
 * Loads the target again; refresh starts from the loading state, otherwise the target stays
 * while it reloads.
 */
data class ReloadEvent(val refresh: Boolean) : TargetsEvent
