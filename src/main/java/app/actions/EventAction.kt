package app.actions

/**
 * A store event handed on to the screen as it is (BaseStore.dispatchAction); kind tells the
 * screen what it is.
 */
class EventAction(val event: Any, val kind: Int)
