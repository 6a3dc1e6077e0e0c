package app.reducers

/** A message a store keeps for the screen to show (see StaticCancellableMessage). */
abstract class Message
