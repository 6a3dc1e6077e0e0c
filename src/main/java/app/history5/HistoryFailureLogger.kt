/*
 * Logs a history failure to the handler's crashlytics controller and picks the value the caller
 * gets back.
 */
package app.history5

import reflection.ClassNameResolver
import log.ApiException
import log.InfoLogEntry

class HistoryFailureLogger(private val handler: HistoryHandler) {

    suspend fun log(error: Throwable): Long? {
        val className = ClassNameResolver.resolveName(handler::class)
        val message = if (error is ApiException) {
            "$className\n${error.detailedMessage()}"
        } else {
            "$className\n${error.message}"
        }
        handler.crashlytics.log(FailureEvent(message, error))

        // An InfoLogEntry gives null. Any other error returns the handler's init timestamp, which
        // is loaded only after logging.
        return if (error is InfoLogEntry) {
            null
        } else {
            handler.initController.loadInitTimestamp()
        }
    }
}
