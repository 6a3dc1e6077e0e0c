/*
 * A Message holding one fixed text, exposed to Java as a field by @JvmField.
 */
package app.reducers

data class StaticCancellableMessage(@JvmField val message: String) : Message()
