/*
 * Serves as a suspend error callback: it reports the failure to the controller's crash reporter,
 * writes an error log when logging is enabled, and returns the retry delay in milliseconds.
 */
package account.data

import app.prefs.ApiPreferences
import app.reducers.StoreException
import log.ApiException
import kotlinx.coroutines.CoroutineScope
import logging.Log

class ErrorLogHandler(
    private val context: AuthorizationController,
    private val coroutineScope: CoroutineScope
) : suspend (Throwable) -> Long {

    override suspend operator fun invoke(error: Throwable): Long {

        // The message joins the controller's qualified class name with errorMessage() for an
        // ApiException; any other error uses message, which the string template prints as null
        // when it is absent.
        context.crashlyticsController.recordException(
            StoreException(
                message = when (error) {
                    is ApiException -> {
                        "${AuthorizationController::class.qualifiedName!!}\n${error.errorMessage()}"
                    }
                    else -> {
                        "${AuthorizationController::class.qualifiedName!!}\n${error.message}"
                    }
                },
                throwable = error
            )
        )

        if (context.logEnabled) {
            Log.error(
                error.message ?: "",
                coroutineScope::class.simpleName!!,
                error
            )
        }
        // A stored delay is used as it is; only a null falls back to 3000 ms.
        return (context.applicationInitializationPreferencesRepository as ApiPreferences).getApiRetryDelay() ?: 3000L
    }
}
