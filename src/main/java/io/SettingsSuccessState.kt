/*
 * Immutable snapshot of a loaded settings list with refresh and paging flags; its toString labels
 * it Success rather than SettingsSuccessState.
 */
package io

internal data class SettingsSuccessState(
    val notificationSettingsAlert: Boolean,
    val userAuthorizationState: Boolean?,
    val itemList: ArrayList<*>,
    val isRefreshing: Boolean,
    val isLoading: Boolean,
) : SettingsState {
    override fun toString(): String =
        "Success(notificationSettingsAlert=$notificationSettingsAlert, userAuthorizationState=$userAuthorizationState, " +
            "itemList=$itemList, isRefreshing=$isRefreshing, isLoading=$isLoading)"
}
