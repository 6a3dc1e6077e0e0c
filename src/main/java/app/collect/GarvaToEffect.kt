package app.collect

import app.store.Action

/**
 * Work GarvaToStore hands its middlewares: the data load (LoadInfoIntent), the replenishment
 * (GarvaTo), and the local recount after an ad (DecreaseViewsCount, Update).
 */
sealed interface GarvaToEffect : Action

/** Loads the rewarded-ad data; info is the text the sheet was opened with. */
data class LoadInfoIntent(val info: String?) : GarvaToEffect
