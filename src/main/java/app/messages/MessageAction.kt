package app.messages

/**
 * A message for the screen to show (BaseStore.dispatchAction); kind tells where it came from.
 */
class MessageAction(val message: String, val kind: Int)
