package app.effects

/**
 * Shows an error; message is null when there is no text to show.
 */
data class ErrorStateProvider(
    val message: Any?,
) : AuthorizationEffect()
