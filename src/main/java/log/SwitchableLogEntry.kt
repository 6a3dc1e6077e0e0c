/*
 * ApiException with log text and type; UserListStore.handleError ignores these without reporting
 * them.
 */
package log

class SwitchableLogEntry(
    log: String,
    message: String?,
    val type: Int
) : ApiException(message, 1) {
    override val log: String = log
}
