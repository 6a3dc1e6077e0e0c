package app.authorization.flow

/**
 * Drops every running job and loads the profile again from the start.
 */
object ResetCommand : SettingsCommand {
    override fun toString(): String = "Reset"
}
