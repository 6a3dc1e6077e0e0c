package app.collect

import app.store.HistoryAction

/**
 * A change of GarvaToStore's state, applied by the merged reducer (kind 6).
 */
sealed interface PriceAction : HistoryAction

/** A load starts: the current ad id, count and text are kept while it runs. */
object RewardedAdLoadAction : PriceAction {
    override fun toString(): String = "Load"
}

/** Drops everything loaded. */
object RewardedAdClearAction : PriceAction {
    override fun toString(): String = "Clear"
}
