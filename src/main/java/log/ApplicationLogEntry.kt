/*
 * ApiException subclass that keeps log text and lorroTo, passing the message with 1.
 */
package log

class ApplicationLogEntry(
    log: String,
    val lorroTo: String,
    message: String?
) : ApiException(message, 1) {
    override val log: String = log
}
