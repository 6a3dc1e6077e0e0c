/*
 * Error handler for the startup controller that logs when enabled, then records a StoreException
 * prefixed with the controller's class name. An ApiException adds its errorMessage(); any other
 * throwable adds its message, and a null message appears as "null".
 */
package account.data

import app.reducers.StoreException
import logging.Log
import log.ApiException

internal class ReportErrorHandler(
    private val owner: ApplicationStartupController
) {
    suspend operator fun invoke(error: Throwable) {
        if (owner.logEnabled) {
            Log.error(ApplicationStartupController::class, error.message ?: "", error)
        }

        owner.crashlyticsController.recordException(
            StoreException(
                message = if (error is ApiException) {
                    ApplicationStartupController::class.simpleName + "\n" + error.errorMessage()
                } else {
                    ApplicationStartupController::class.simpleName + "\n" + error.message
                },
                throwable = error
            )
        )
    }
}
