/*
 * Reports a startup failure as a StoreException tagged with ApplicationStartupController's name,
 * logs it when logging is enabled, and returns the delay to wait before the next retry.
 */
package account.data

import app.reducers.StoreException
import logging.Log
import kotlinx.coroutines.CoroutineScope
import log.ApiException

internal class ErrorRetryHandler(
    private val owner: ApplicationStartupController,
    private val source: CoroutineScope
) {
    suspend operator fun invoke(error: Throwable): Long {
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
        if (owner.logEnabled) {
            Log.error(source::class, error.message ?: "", error)
        }
        // Returns the stored retry delay, or 3000 when none is stored.
        return owner.applicationInitializationController.preferences.getApiRetryDelay() ?: 3000L
    }
}
