package app.authorization.flow

/**
 * Effect: show the profile kept in the database while the server is asked.
 */
object UserDetailedIntent : SettingsIntent {
    override fun toString(): String = "UserDetailedIntent"
}
