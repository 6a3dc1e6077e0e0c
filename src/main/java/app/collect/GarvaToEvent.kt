package app.collect

import app.store.StoreEvent

/**
 * Events of GarvaToStore: the start, the chosen row, and the rewarded ad's outcome reported by
 * the sheet (app.talbezo.RewardedAdListener).
 */
sealed interface GarvaToEvent : StoreEvent

/** Loads the views left and the ad id from the server. */
object GarvaToInit : GarvaToEvent

/** The ad was watched to the end: one view fewer is left. */
object AdvertisingRewardedAction : GarvaToEvent

/** The ad was closed or failed to show: the rows come back unchanged. */
object AdvertisingDismissedAction : GarvaToEvent

typealias InitEvent = GarvaToInit

typealias DecreaseViewsCountEvent = AdvertisingRewardedAction

typealias UpdateEvent = AdvertisingDismissedAction

/** Choosing a row puts the store in Loading, keeping its values (kind 6 of the merged reducer). */
typealias AdvertisingTypeChosen = RewardedAdLoadAction
