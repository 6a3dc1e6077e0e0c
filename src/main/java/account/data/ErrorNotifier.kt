/*
 * Reports a failure to crash reporting and returns the delay to wait before retrying. The report
 * joins the controller class's simple name with the ApiException's errorMessage(), or with any
 * other throwable's message, and local logging happens only when the service enables it.
 */
package account.data

import account.data.AuthorizationController as AuthService
import app.prefs.ApiPreferences
import app.reducers.StoreException
import logging.Log
import kotlinx.coroutines.CoroutineScope
import log.ApiException

internal class ErrorNotifier(
    private val service: AuthService,
    private val source: CoroutineScope
) {
    suspend operator fun invoke(error: Throwable): Long {
        service.crashlyticsController.recordException(
            StoreException(
                message = if (error is ApiException) {
                    AuthService::class.simpleName + "\n" + error.errorMessage()
                } else {
                    AuthService::class.simpleName + "\n" + error.message
                },
                throwable = error
            )
        )

        if (service.logEnabled) {
            Log.error(source::class, error.message ?: "", error)
        }
        // Returns the stored retry delay, or 3000 when none is stored; the cast throws if the
        // repository is not an ApiPreferences.
        return (service.applicationInitializationPreferencesRepository as ApiPreferences).getApiRetryDelay() ?: 3000L
    }
}
