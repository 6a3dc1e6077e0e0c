/*
 * Effect launched on IO when the rewarded-ad advertising type is chosen.
 */
package app.collect

data class GarvaTo(
    val info: String?,
    val rewardedAdId: String,
    val viewsLeftCount: Int,
    val completeText: String
) : GarvaToEffect
