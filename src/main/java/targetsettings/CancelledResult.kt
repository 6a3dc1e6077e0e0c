package targetsettings

/**
 * Effect of a settings load or save that ended with an InfoLogEntry (the flow3 handlers add it).
 */
object CancelledResult : TargetSettingsIntent()
