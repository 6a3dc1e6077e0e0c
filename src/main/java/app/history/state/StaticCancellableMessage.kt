/*
 * View model holding one message string, with data-class equality over it.
 */
package app.history.state

data class StaticCancellableMessage(
    val message: String,
) : BaseViewModel()
