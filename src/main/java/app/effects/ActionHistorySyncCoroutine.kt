package app.effects

/**
 * Tells the dialog that the authorization controller reported a result.
 */
data class ActionHistorySyncCoroutine(
    val result: Any?,
) : AuthorizationEffect()
