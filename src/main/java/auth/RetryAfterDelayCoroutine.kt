/*
 * Logs an error to the crash reporter and then returns the timestamp loaded by
 * applicationInitializationController, so the caller gets a Long after every logged failure.
 */
package auth

import app.collect.LogEvent
import installations.Helpers
import kotlin.jvm.internal.g0_2
import log.ApiException
import reflection.ClassNameResolver

suspend fun AccountAuthHandler.RetryAfterDelayCoroutine(error: Throwable): Long {
    // An ApiException contributes its errorBody() to the log text; any other throwable falls back
    // to its message.
    if (error is ApiException) {
        crashlyticsController.log(
            LogEvent(
                Helpers.join(ClassNameResolver.resolve(g0_2.a, AccountAuthHandler::class.java), "\n", error.errorBody()),
                error,
                20
            )
        )
    } else {
        crashlyticsController.log(
            LogEvent(
                Helpers.join(ClassNameResolver.resolve(g0_2.a, AccountAuthHandler::class.java), "\n", error.message),
                error,
                20
            )
        )
    }
    return applicationInitializationController.loadInitTimestamp()
}
