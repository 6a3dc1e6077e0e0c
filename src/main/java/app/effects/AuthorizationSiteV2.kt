package app.effects

/**
 * Effect carrying the selected application id, dispatched for GarvaToContinuation.
 */
data class AuthorizationSiteV2(
    val lorroTo: String,
) : AuthorizationEffect()
