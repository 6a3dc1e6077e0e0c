/*
 * Logs an error to the handler's crashlytics controller, tagged with the handler's resolved class
 * name.
 */
package app.history5

import reflection.ClassNameResolver

class HistoryFailureReporter(private val handler: HistoryHandler) {

    suspend fun report(error: Throwable) {
        val message = ClassNameResolver.resolveName(handler::class) + "\n" + error.message
        handler.crashlytics.log(FailureEvent(message, error))
    }
}
