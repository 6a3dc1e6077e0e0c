/*
 * Message subtype that carries a single text.
 */
package subscriptions

internal data class StaticCancellableMessage(val message: String) : Message()
