package app.effects

/**
 * Drops the stored authorization result and its model, keeping the loaded data.
 */
object AuthResetAction : AuthAction2
