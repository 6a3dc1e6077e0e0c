package app.collect

import app.store.HistoryState

/**
 * State of GarvaToStore (rewarded ads), reduced by the merged reducer (kind 6): loading (fields
 * carried forward), the loaded ad types, or nothing after a clear.
 */
sealed interface ContentProviderHolder : HistoryState

/** Cleared: no ad id, count or text. */
object RewardedAdNoneState : ContentProviderHolder {
    override fun toString(): String = "None"
}
