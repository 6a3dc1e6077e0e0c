package profile

data class ProfileSuccessState(
    val notificationSettingsAlert: Boolean,
    val userAuthorizationState: Boolean?,
    val itemList: ArrayList<Any>,
    val isRefreshing: Boolean
) : ProfileState {
    /**
     * Overrides the data-class default string so the state is printed under the name Success.
     */
    override fun toString(): String =
        "Success(notificationSettingsAlert=$notificationSettingsAlert, userAuthorizationState=$userAuthorizationState, itemList=$itemList, isRefreshing=$isRefreshing)"
}
