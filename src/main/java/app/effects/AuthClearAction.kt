package app.effects

/**
 * Clears the state to AuthEmptyState.
 */
object AuthClearAction : AuthAction2
