/*
 * Action carrying the three state values together with a model list.
 */
package app.collect

data class SetModelList(
    val rewardedAdId: String,
    val viewsLeftCount: Int,
    val completeText: String,
    val modelList: List<*>
) : PriceAction
