/*
 * Reports a notification token error to crashlytics every time, logging it first when debug is on;
 * unlike a retry handler it returns no delay.
 */
package account.data

import app.reducers.StoreException
import logging.Log
import log.ApiException

internal class NotificationTokenErrorHandler(
    private val authorizationDispatcher: AuthorizationDataFetchContinuation
) {

    fun handle(error: Throwable) {
        if (authorizationDispatcher.debugEnabled) {
            Log.error(AuthorizationDataFetchContinuation::class, error.message.orEmpty(), error)
        }

        authorizationDispatcher.crashlyticsController.recordException(
            StoreException(
                message = if (error is ApiException) "${AuthorizationDataFetchContinuation::class.simpleName}\n${error.errorMessage()}" else "${AuthorizationDataFetchContinuation::class.simpleName}\n${error.message}",
                throwable = error
            )
        )
    }
}
