package app.effects

/**
 * Authorization started: the state goes back to loading, keeping what was loaded.
 */
object AuthStartAction : AuthAction2
