package app.targets2

/**
 * Reloads when a change was seen while the screen was off.
 */
object LoadCheckEvent : TargetsEvent
