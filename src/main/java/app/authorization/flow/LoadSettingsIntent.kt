package app.authorization.flow

/**
 * Effect: load the signed-in user from the server (`v1/user/detailed`) and build the profile list.
 */
object LoadSettingsIntent : SettingsIntent {
    override fun toString(): String = "LoadSettingsIntent"
}
