package app.history.state2

/**
 * Screen effect after a failed load of a screen other than the main one: go back.
 */
object HistoryV2Effect : BaseState()
