package account.data

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import log.TimedLogEntry

/**
 * The queued job that registers a push token with the server (`v1/notification/token/registration`)
 * and hands the server's answer to the controller's token flow. A failed attempt (server selection
 * still running, the server busy or unreachable) is reported by [ErrorReportingRetryHandler] and tried
 * again after the delay it gives (a Busy answer names its own).
 */
internal fun RegisterTokenCall(
    controller: AuthorizationDataFetchContinuation,
    token: String,
): suspend CoroutineScope.(Job) -> Unit = { job ->
    while (true) {
        job.ensureActive()
        try {
            NotificationTokenRegistrationFlow(controller, token).collect { response ->
                controller.tokenChannel.emit(response)
            }
            break
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            val retryDelay = ErrorReportingRetryHandler(controller, this).handle(error)
            delay(if (error is TimedLogEntry) error.timestamp else retryDelay)
        }
    }
}
