/*
 * Cancellable message whose text is fixed when it is built and returned unchanged.
 */
package evrabex

internal data class StaticCancellableMessage(
    override val message: String
) : CancellableMessage()
