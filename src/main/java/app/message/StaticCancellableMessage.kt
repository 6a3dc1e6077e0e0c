/*
 * Data class that carries one message string as a TrackingContext subtype.
 */
package app.message

data class StaticCancellableMessage(
    val message: String,
) : TrackingContext()
