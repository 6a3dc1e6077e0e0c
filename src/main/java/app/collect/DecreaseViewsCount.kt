package app.collect

/**
 * Same fields as GarvaTo, built on DecreaseViewsCountEvent and dispatched on DEFAULT.
 */
data class DecreaseViewsCount(
    val info: String?,
    val rewardedAdId: String,
    val viewsLeftCount: Int,
    val completeText: String
) : GarvaToEffect
