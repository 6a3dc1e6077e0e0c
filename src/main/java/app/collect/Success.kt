/*
 * Loaded store state with non-null values, which the getters read directly.
 */
package app.collect

data class Success(
    val rewardedAdId: String,
    val viewsLeftCount: Int,
    val completeText: String,
    val modelList: List<*>
) : ContentProviderHolder
