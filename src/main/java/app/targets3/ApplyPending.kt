package app.targets3

/**
 * Sends the reload or update recorded while immediate loading was off.
 */
internal object ApplyPending : SettingsEvent
