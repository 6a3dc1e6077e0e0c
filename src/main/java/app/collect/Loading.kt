/*
 * Initial store state; all fields are nullable and start as null.
 */
package app.collect

data class Loading(
    val rewardedAdId: String?,
    val viewsLeftCount: Int?,
    val completeText: String?
) : ContentProviderHolder
