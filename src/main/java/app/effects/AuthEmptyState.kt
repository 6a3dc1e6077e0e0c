package app.effects

/**
 * State with nothing loaded; AuthClearAction leads here.
 */
object AuthEmptyState : AuthState
