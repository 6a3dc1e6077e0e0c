/*
 * ApiException subclass for info entries that keeps the log text, passing the message with 1.
 */
package log

class InfoLogEntry(
    log: String,
    message: String?
) : ApiException(message, 1) {
    override val log: String = log
}
