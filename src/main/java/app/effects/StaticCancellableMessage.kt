/*
 * Effect wrapping a single message string.
 */
package app.effects

data class StaticCancellableMessage(
    val message: String,
) : AuthorizationEffect()
