package effects

import app.history.state2.BaseState

/**
 * A history screen's effect: the screen is left as by a back press (HistoryStateCollector kind 1).
 * HistoryActor sends it as HistoryV2Effect.
 */
object HistoryEffectBack : BaseState()
