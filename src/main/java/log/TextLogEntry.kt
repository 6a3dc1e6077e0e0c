/*
 * ApiException that holds only log text and passes a null message.
 */
package log

class TextLogEntry(log: String) : ApiException(null, 1) {
    override val log: String = log
}
