package app.collect

import app.store.ItemProvider

/**
 * One-off effects GarvaToStore and its middlewares hand the rewarded-ads sheet.
 */
sealed class CancellableMessage : ItemProvider

/** Closes the sheet. */
object Dismissed : CancellableMessage()

/** An error with no text of its own: the sheet shows the generic error. */
object ViewEffectAdsError : CancellableMessage()

/** A row was chosen in a state that has none. */
object ViewEffectStateError : CancellableMessage()

/** After an error the sheet is closed. */
typealias ViewEffectPropertyInitError = Dismissed

/** The rewarded ad with this id is to be loaded and shown. */
typealias AdvertisingTypeSelectedAction = GarvaToAdvertisingTypeAdvertisingSelected

/** A message with its own text. */
typealias MessageEvent = StaticCancellableMessage
