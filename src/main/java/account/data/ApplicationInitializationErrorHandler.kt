/*
 * Handles a failure during application initialization: it reports the error to crashlytics, logs
 * it when the initializer has logging on, and returns how long to wait before retrying.
 */
package account.data

import app.prefs.ApiPreferences
import app.reducers.StoreException
import logging.Log
import kotlinx.coroutines.CoroutineScope
import log.ApiException

internal class ApplicationInitializationErrorHandler(private val controller: AppInitializer, private val loggingCoroutineScope: CoroutineScope) {
    suspend fun handle(error: Throwable): Long {
        controller.crashlytics.recordException(
            StoreException(
                message = if (error is ApiException) "${AppInitializer::class.simpleName}\n${error.errorMessage()}" else "${AppInitializer::class.simpleName}\n${error.message}",
                throwable = error
            )
        )

        if (controller.loggingEnabled) {
            Log.error(loggingCoroutineScope::class, error.message.orEmpty(), error)
        }
        // The preferences must be an ApiPreferences or the cast throws; a null stored delay falls
        // back to 3000.
        return (controller.preferences as ApiPreferences).getApiRetryDelay() ?: 3000L
    }

}
