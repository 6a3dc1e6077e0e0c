package app.targets2

/**
 * The user's authorization changed: what was loaded is dropped.
 */
object TargetsFilterClearAction : TargetsFilterAction
