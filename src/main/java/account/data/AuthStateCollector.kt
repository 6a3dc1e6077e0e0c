/*
 * Stores each authorization result collected from a flow as the current session. When debug
 * logging is on, it then logs completion, and it emits Unit on the controller's eventChannel. emit
 * simply forwards each value to onAuthorizationResult, which checks the given Job for cancellation
 * before and after the save.
 */
package account.data

import api.model.ApplicationAuthorizationApiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import logging.Log

// responseType 0 logs the initial authorization, any other value a refresh.
class AuthStateCollector(
    private val coroutineContext: Job,
    private val context: AuthorizationController,
    private val coroutineScope: CoroutineScope,
    private val responseType: Int
) : FlowCollector<ApplicationAuthorizationApiModel> {

    private suspend fun onAuthorizationResult(result: ApplicationAuthorizationApiModel) {
        // A value collected after the Job is cancelled throws CancellationException here and saves
        // nothing.
        coroutineContext.ensureActive()

        val app = result.application
        AuthorizationController.saveSession(context, app.id, app.userId, result.accessToken.value, result.refreshToken.value)

        // A cancel during saveSession leaves the new tokens stored but skips both the log
        // and the event.
        coroutineContext.ensureActive()

        if (context.debugLogEnabled) {
            Log.info(
                if (responseType == 0) {
                    "APPLICATION AUTHORIZATION COMPLETE!"
                } else {
                    "APPLICATION AUTHORIZATION REFRESH COMPLETE!"
                },
                coroutineScope::class.simpleName!!
            )
        }

        context.eventChannel.emit(Unit)
    }

    override suspend fun emit(value: ApplicationAuthorizationApiModel) {
        onAuthorizationResult(result = value)
    }
}
