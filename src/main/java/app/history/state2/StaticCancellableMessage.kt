/*
 * Base state subclass that holds one message string.
 */
package app.history.state2

data class StaticCancellableMessage(
    val message: String,
) : BaseState()
