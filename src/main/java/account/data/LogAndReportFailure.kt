package account.data

import app.reducers.StoreException
import installations.Helpers

internal class LogAndReportFailure(
    private val service: AuthService
) {
    suspend operator fun invoke(err: Throwable) {
        if (service.loggingEnabled) {
            Helpers.logError(AuthService::class, err.message ?: "", err)
        }
        // Always uses message, even for ApiException; a null message yields the text null.
        service.errorReporter.report(
            exception = StoreException(target = AuthService::class.simpleName + "\n" + err.message, err = err)
        )
    }
}
