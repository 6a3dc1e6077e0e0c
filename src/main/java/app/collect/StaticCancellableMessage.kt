/*
 * Cancellable message that wraps a single fixed message string.
 */
package app.collect

data class StaticCancellableMessage(
    val message: String
) : CancellableMessage()
