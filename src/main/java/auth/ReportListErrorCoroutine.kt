/*
 * Follows the same logging path as ReportFailureCoroutine: the resolved AccountAuthHandler name, a
 * newline and the error message, sent as a LogEvent with 20.
 */
package auth

import app.collect.LogEvent
import installations.Helpers
import kotlin.jvm.internal.g0_2
import reflection.ClassNameResolver

suspend fun AccountAuthHandler.ReportListErrorCoroutine(error: Throwable) {
    crashlyticsController.log(
        LogEvent(
            Helpers.join(ClassNameResolver.resolve(g0_2.a, AccountAuthHandler::class.java), "\n", error.message),
            error,
            20
        )
    )
}
