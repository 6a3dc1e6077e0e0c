package profile

/**
 * What the profile tab shows around its list: which toolbar item is offered and whether the bell
 * shows its alert.
 */
interface ProfileState {
    /** The log-in item shows: the user is signed out. */
    val authMenuOptionVisible: Boolean

    /** The log-out item shows: the user is signed in. */
    val logoutMenuOptionVisible: Boolean

    val notificationsAlertVisible: Boolean
}
