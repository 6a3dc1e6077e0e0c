package profile

/**
 * The profile is loading: neither toolbar item shows until the sign-in state is known.
 */
data class ProfileLoadingState(
    val notificationSettingsAlert: Boolean,
) : ProfileState {
    override val authMenuOptionVisible: Boolean
        get() = false

    override val logoutMenuOptionVisible: Boolean
        get() = false

    override val notificationsAlertVisible: Boolean
        get() = notificationSettingsAlert
}
