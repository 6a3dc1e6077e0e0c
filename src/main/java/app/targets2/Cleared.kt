package app.targets2

/**
 * Loaded data dropped after an authorization change, or a load that failed.
 */
object Cleared : TargetsFilterState
