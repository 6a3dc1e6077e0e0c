/*
 * Records a UserDetailedStateHandler failure as a StoreException with code 8. It then returns the
 * init timestamp from that handler's applicationInitializationController as the Long result.
 */
package app.flow

import app.reducers.StoreException
import log.ApiException

class BalanceListErrorHandler(
    private val loader: UserDetailedStateHandler
) : suspend (Throwable) -> Long {

    override suspend fun invoke(throwable: Throwable): Long {
        // ApiException supplies errorMessage(); any other throwable gives its message, or "null".
        val message = when (throwable) {
            is ApiException ->  "${UserDetailedStateHandler::class.simpleName}\n${throwable.errorMessage()}"
            else -> "${UserDetailedStateHandler::class.simpleName}\n${throwable.message.toString()}"
        }
        loader.crashlyticsController.recordException(StoreException(message, throwable, 8))
        return loader.applicationInitializationController.loadInitTimestamp()
    }
}
