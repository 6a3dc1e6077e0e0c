package account.data

import app.reducers.StoreException
import installations.Helpers
import kotlinx.coroutines.CoroutineScope
import log.ApiException

internal class ErrorRetryHandler(
    private val owner: ApplicationStartupController,
    private val source: CoroutineScope
) {
    /**
     * Reports the error, logs it when debug is on, and returns the loaded init timestamp as the
     * retry value.
     */
    suspend operator fun invoke(error: Throwable): Long {
        owner.crashlyticsController.report(
            exception = StoreException(
                message = if (error is ApiException) {
                    ApplicationStartupController::class.simpleName + "\n" + error.detailMessage()
                } else {
                    ApplicationStartupController::class.simpleName + "\n" + error.message
                },
                err = error
            )
        )
        if (owner.debugEnabled) {
            // Logged under the scope's class; a null message is logged as empty text.
            Helpers.logError(source::class, error.message ?: "", error)
        }
        return owner.applicationInitializationController.loadInitTimestamp()
    }
}
