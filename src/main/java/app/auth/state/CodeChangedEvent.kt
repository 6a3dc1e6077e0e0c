/*
 * SearchAction that AuthStore passes to processIntent for each CodeChanged.
 */
package app.auth.state

data class CodeChangedEvent(
    val code: String,
) : SearchAction
