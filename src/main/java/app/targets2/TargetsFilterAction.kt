package app.targets2

import app.store.HistoryAction

/**
 * A change of TargetStore's state, applied by the merged reducer (kind 3).
 */
sealed interface TargetsFilterAction : HistoryAction
