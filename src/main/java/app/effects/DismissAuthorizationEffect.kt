package app.effects

/**
 * Sign-in done: the sign-in sheet closes.
 */
object DismissAuthorizationEffect : AuthorizationEffect()
