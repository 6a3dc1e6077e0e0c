/*
 * Effect launched on IO for an UpdateEvent, carrying the state values.
 */
package app.collect

data class Update(
    val info: String?,
    val rewardedAdId: String,
    val viewsLeftCount: Int,
    val completeText: String
) : GarvaToEffect
