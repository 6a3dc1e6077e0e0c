package app.history.state2

/**
 * Screen effect after a failed load of the main screen: close the app.
 */
object CloseApp : BaseState()
