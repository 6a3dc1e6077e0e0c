/*
 * Holds the loaded profile screen: its list rows, plus the flags from which the menu items and the
 * notification alert are derived.
 */
package profile

data class ProfileSuccessState(
    val notificationSettingsAlert: Boolean,
    val userAuthorizationState: Boolean?,
    val itemList: ArrayList<Any>,
    val isRefreshing: Boolean
) : ProfileState {
    /** Signed out: the log-in item shows. Unknown (null): neither item. */
    override val authMenuOptionVisible: Boolean
        get() = userAuthorizationState == false

    /**
     * Shown only when the state is true, so false and null both hide it.
     */
    override val logoutMenuOptionVisible: Boolean
        get() = userAuthorizationState == true

    override val notificationsAlertVisible: Boolean
        get() = notificationSettingsAlert

    /**
     * Prints the fields under the name Success instead of the class name.
     */
    override fun toString(): String =
        "Success(notificationSettingsAlert=$notificationSettingsAlert, userAuthorizationState=$userAuthorizationState, itemList=$itemList, isRefreshing=$isRefreshing)"
}
