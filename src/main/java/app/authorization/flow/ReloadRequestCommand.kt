package app.authorization.flow

/**
 * Sends the reload that was put off while loading was not allowed, if any.
 */
object ReloadRequestCommand : SettingsCommand {
    override fun toString(): String = "ReloadRequest"
}
