package app.history.state2

/**
 * Screen effect after a failed load: close the screens opened over the history.
 */
object CloseIfHasTargets : BaseState()
