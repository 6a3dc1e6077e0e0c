package app.effects

/**
 * Authorization finished: the loaded state is shown again.
 */
object AuthFinishAction : AuthAction2
