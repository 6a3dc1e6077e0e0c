/*
 * CancellableMessage subclass wrapping a required message string, compared by value.
 */
package app.auth.state

data class StaticCancellableMessage(
    val message: String,
) : CancellableMessage()
