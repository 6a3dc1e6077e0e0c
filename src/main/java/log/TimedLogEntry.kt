/*
 * ApiException whose message is the timestamp as decimal text, for example "1500".
 */
package log

class TimedLogEntry(log: String, val timestamp: Long) : ApiException(timestamp.toString(), 1) {
    override val log: String = log
}
