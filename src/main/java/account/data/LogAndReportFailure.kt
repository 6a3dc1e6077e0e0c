/*
 * Logs a failure when logging is enabled, then records it to crash reporting, always using the
 * throwable's plain message, with no ApiException case.
 */
package account.data

import app.reducers.StoreException
import account.data.AuthorizationController as AuthService
import logging.ClassNameResolver

internal class LogAndReportFailure(
    private val service: AuthService
) {
    suspend operator fun invoke(err: Throwable) {
        if (service.logEnabled) {
            ClassNameResolver.log(AuthService::class, err.message ?: "", err)
        }
        service.crashlyticsController.recordException(
            StoreException(AuthService::class.simpleName + "\n" + err.message, err)
        )
    }
}
