package app.authorization.flow

/**
 * The user confirmed logging out: the profile is cleared and the authorization queue restarts.
 */
object LogoutCommand : SettingsCommand {
    override fun toString(): String = "Logout"
}
