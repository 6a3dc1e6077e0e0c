package app.authorization.flow

/**
 * After logging out: the profile forgets the sign-in state and keeps its list until it reloads.
 */
object ToggleClearAction : ViewState {
    override fun toString(): String = "Clear"
}
