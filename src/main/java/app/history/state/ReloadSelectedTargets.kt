package app.history.state

/**
 * Rebuilds the chosen target id list from the current page.
 */
object ReloadSelectedTargets : ReloadRequest {
    override fun toString(): String = "ReloadSelectedTargets"
}
