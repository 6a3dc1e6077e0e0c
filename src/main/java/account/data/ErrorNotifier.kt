package account.data

import app.reducers.StoreException
import installations.Helpers
import kotlinx.coroutines.CoroutineScope
import log.ApiException

internal class ErrorNotifier(
    private val service: AuthService,
    private val source: CoroutineScope
) {
    /**
     * Reports the error, logs it when logging is enabled, and returns the configured API retry
     * delay.
     */
    suspend operator fun invoke(error: Throwable): Long {
        service.errorReporter.report(
            exception = StoreException(
                target = if (error is ApiException) {
                    // An ApiException is reported with its detail message; otherwise a null
                    // message becomes the text null.
                    AuthService::class.simpleName + "\n" + error.detailMessage()
                } else {
                    AuthService::class.simpleName + "\n" + error.message
                },
                err = error
            )
        )

        if (service.loggingEnabled) {
            // Logged under the class of the scope, not AuthService.
            Helpers.logError(source::class, error.message ?: "", error)
        }
        return service.apiSettings.getApiRetryDelay()
    }
}
