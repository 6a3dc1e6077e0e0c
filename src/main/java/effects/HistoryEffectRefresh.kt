package effects

import app.history.state2.BaseState

/**
 * A history screen's effect: its list lays out its rows again (HistoryStateCollector kind 1).
 * HistoryActor sends it as CloseIfHasTargets and CloseApp.
 */
object HistoryEffectRefresh : BaseState()
