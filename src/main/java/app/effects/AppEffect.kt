package app.effects

/**
 * Effect of the authorization store that the sign-in sheet itself does not act on.
 */
object AppEffect : AuthorizationEffect()
