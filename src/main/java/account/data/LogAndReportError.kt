/*
 * Error handler that logs when enabled, then records a StoreException whose message joins the
 * controller class name with the ApiException's errorMessage(), or otherwise with the throwable's
 * message. StartupInitializer passes it as the failure handler of the authorization job.
 */
package account.data

import app.reducers.StoreException
import account.data.AuthorizationController as AuthService
import logging.ClassNameResolver
import log.ApiException

internal class LogAndReportError(
    private val service: AuthService
) {
    suspend operator fun invoke(err: Throwable) {
        if (service.logEnabled) {
            ClassNameResolver.log(AuthService::class, err.message ?: "", err)
        }
        service.crashlyticsController.recordException(
            StoreException(
                if (err is ApiException) {
                    AuthService::class.simpleName + "\n" + err.errorMessage()
                } else {
                    AuthService::class.simpleName + "\n" + err.message
                },
                err
            )
        )
    }
}
