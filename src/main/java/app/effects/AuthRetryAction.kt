package app.effects

/**
 * Back to the loaded state when everything it needs is present.
 */
object AuthRetryAction : AuthAction2
