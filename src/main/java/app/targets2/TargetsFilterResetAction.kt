package app.targets2

/**
 * Back to loading before a load from scratch.
 */
object TargetsFilterResetAction : TargetsFilterAction
