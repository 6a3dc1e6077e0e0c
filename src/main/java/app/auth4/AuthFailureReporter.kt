/*
 * Logs an error through the owner's crashlytics controller, with a message of
 * AuthorizationPresenter's resolved class name, a newline and the error message.
 */
package app.auth4

import app.history5.FailureEvent
import reflection.ClassNameResolver

class AuthFailureReporter(private val owner: AuthorizationPresenter) {

    suspend fun report(error: Throwable) {
        val message = ClassNameResolver.resolveName(
            AuthorizationPresenter::class
        ) + "\n" + error.message
        owner.crashlyticsController.log(FailureEvent(message, error))
    }
}
