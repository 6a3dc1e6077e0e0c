package app.history.state

/**
 * Asks for the next page after the last loaded target.
 */
object LoadMoreRequest : ReloadRequest {
    override fun toString(): String = "LoadMoreRequest"
}
