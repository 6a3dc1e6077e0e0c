package app.target2

/**
 * The server refused a target request with a message; the whole list is reloaded.
 */
class TargetedFailure(message: String?) : TrackingContext(message)
