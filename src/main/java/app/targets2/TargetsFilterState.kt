package app.targets2

import app.store.HistoryState

/**
 * State of TargetStore (target details): loading, the loaded target, or cleared.
 */
sealed interface TargetsFilterState : HistoryState
