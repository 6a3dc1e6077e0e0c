package app.message

/**
 * Base of the messages that a store hands to its screen.
 */
abstract class TrackingContext
