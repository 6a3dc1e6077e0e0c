/*
 * Carries a new code, which AuthStore.handleEvent forwards as CodeChangedEvent.
 */
package app.auth.state

data class CodeChanged(
    val code: String,
) : GarvaToContinuation
