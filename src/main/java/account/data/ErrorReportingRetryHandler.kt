package account.data

import app.reducers.StoreException
import logging.Log
import kotlinx.coroutines.CoroutineScope
import log.ApiException

internal class ErrorReportingRetryHandler(private val authorizationDispatcher: AuthorizationDataFetchContinuation, private val loggingCoroutineScope: CoroutineScope) {
    public suspend fun handle(error: Throwable): Long {
        // Reports even with debug off. The name is the class name, a newline, then errorMessage() for
        // ApiException or the message, which prints "null" when absent.
        authorizationDispatcher.crashlyticsController.recordException(
            StoreException(
                message = if (error is ApiException) "${AuthorizationDataFetchContinuation::class.simpleName}\n${error.errorMessage()}" else "${AuthorizationDataFetchContinuation::class.simpleName}\n${error.message}",
                throwable = error
            )
        )

        if (authorizationDispatcher.debugEnabled) {
            Log.error(loggingCoroutineScope::class, error.message.orEmpty(), error)
        }
        // Returns the initializer's stored init timestamp.
        return authorizationDispatcher.applicationInitializationController.preferences.getApiRetryDelay() ?: 3000L
    }

}
