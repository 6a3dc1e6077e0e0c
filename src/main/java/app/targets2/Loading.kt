package app.targets2

/**
 * Nothing loaded yet (the first state of TargetStore).
 */
object Loading : TargetsFilterState
