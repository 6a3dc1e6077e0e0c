/*
 * Open ApiException subclass with a type field, whose log subclasses cannot override.
 */
package log

open class DerivedLogEntry(
    log: String,
    message: String?,
    val type: Int
) : ApiException(message, 1) {
    final override val log: String = log
}
