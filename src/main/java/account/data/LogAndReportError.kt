package account.data

import app.reducers.StoreException
import installations.Helpers
import log.ApiException

internal class LogAndReportError(
    private val service: AuthService
) {
    /**
     * Logs before reporting. An ApiException is reported with its detail message. Unlike
     * ErrorNotifier, returns no retry delay.
     */
    suspend operator fun invoke(err: Throwable) {
        if (service.loggingEnabled) {
            Helpers.logError(AuthService::class, err.message ?: "", err)
        }
        service.errorReporter.report(
            exception = StoreException(
                target = if (err is ApiException) {
                    AuthService::class.simpleName + "\n" + err.detailMessage()
                } else {
                    AuthService::class.simpleName + "\n" + err.message
                },
                err = err
            )
        )
    }
}
