package account.data

import app.reducers.StoreException
import installations.Helpers
import log.ApiException

internal class ReportErrorHandler(
    private val owner: ApplicationStartupController
) {
    /**
     * Logs first, then reports. Unlike ErrorRetryHandler, it returns no retry value.
     */
    suspend operator fun invoke(error: Throwable) {
        if (owner.debugEnabled) {
            Helpers.logError(ApplicationStartupController::class, error.message ?: "", error)
        }

        owner.crashlyticsController.report(
            exception = StoreException(
                message = if (error is ApiException) {
                    // An ApiException contributes detailMessage; otherwise a null message becomes
                    // the text null.
                    ApplicationStartupController::class.simpleName + "\n" + error.detailMessage()
                } else {
                    ApplicationStartupController::class.simpleName + "\n" + error.message
                },
                err = error
            )
        )
    }
}
