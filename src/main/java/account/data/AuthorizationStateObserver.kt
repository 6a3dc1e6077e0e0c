package account.data

import app.jobs.DispatcherType
import app.prefs.AuthPreferences
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import log.TimedLogEntry

/**
 * Started by [AuthorizationController] when it is built: queues the application authorization,
 * then renews the session on every `Unauthorized` answer (refresh first; when that fails too, the
 * session is dropped and the installation authorizes anew through [AuthorizationController.startQueue]).
 */
internal class AuthorizationStateObserver(
    private val controller: AuthorizationController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.jobManager.enqueue(
            "queue_default",
            DispatcherType.IO,
            ApplicationAuthorizationJob(controller)::invoke,
            LogAndReportError(controller)::invoke,
        )
        controller.checkResponseResponseBodyInterceptor.genericErrors.collect {
            controller.jobManager.enqueue(
                "queue_default",
                DispatcherType.IO,
                { _ ->
                    val refreshToken = (controller.authorizationPreferencesRepository as AuthPreferences).getRefreshToken()
                    try {
                        val data = controller.applicationAuthorizedAuthorizationApiClient.refreshToken(refreshToken!!).data
                        AuthorizationController.saveSession(
                            controller, data.application.id, data.application.userId,
                            data.accessToken.token, data.refreshToken.token,
                        )
                    } catch (error: CancellationException) {
                        throw error
                    } catch (error: Throwable) {
                        LogAndReportError(controller)(error)
                        controller.startQueue()
                    }
                },
                null,
            )
        }
    }
}

/**
 * The application authorization job. With no stored application id or access token the
 * installation authorizes (`v1/application/authorization`); otherwise the stored session is
 * renewed with the refresh token (`v1/application/authorization/refresh`). Either answer is
 * saved as the session. A failed attempt is reported and retried after the API retry delay.
 */
internal class ApplicationAuthorizationJob(
    private val controller: AuthorizationController,
) {
    suspend operator fun invoke(scope: CoroutineScope, job: Job) {
        val authPreferences = controller.authorizationPreferencesRepository as AuthPreferences
        while (true) {
            job.ensureActive()
            try {
                val refreshToken = authPreferences.getRefreshToken()
                val data = if (authPreferences.getApplicationId() == null || authPreferences.getAccessToken() == null || refreshToken == null) {
                    controller.applicationAuthorizationApiClient.authorize().data
                } else {
                    controller.applicationAuthorizedAuthorizationApiClient.refreshToken(refreshToken).data
                }
                AuthorizationController.saveSession(
                    controller, data.application.id, data.application.userId,
                    data.accessToken.token, data.refreshToken.token,
                )
                controller.authorized = true
                return
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                // Reported and logged; the stored API retry delay comes back. A Busy answer names
                // its own delay.
                val retryDelay = ErrorLogHandler(controller, scope)(error)
                delay(if (error is TimedLogEntry) error.timestamp else retryDelay)
            }
        }
    }
}
