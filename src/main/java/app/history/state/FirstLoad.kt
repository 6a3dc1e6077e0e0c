package app.history.state

/**
 * First load of the filter page: cache first, then the network.
 */
object FirstLoad : ReloadRequest {
    override fun toString(): String = "FirstLoad"
}
