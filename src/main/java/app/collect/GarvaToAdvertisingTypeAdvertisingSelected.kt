/*
 * Cancellable message carrying the rewarded ad id after group-member type selection.
 */
package app.collect

data class GarvaToAdvertisingTypeAdvertisingSelected(val rewardedAdId: String) : CancellableMessage()
