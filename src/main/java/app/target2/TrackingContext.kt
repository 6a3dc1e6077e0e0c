package app.target2

/**
 * A failure of a target request that the target list handles itself (TargetListStore.render): its
 * message is shown and the list is reloaded or the target updated.
 */
open class TrackingContext(message: String?) : Throwable(message)
