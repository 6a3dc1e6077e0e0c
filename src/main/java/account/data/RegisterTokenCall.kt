package account.data

import api.model.NotificationTokenRegistrationApiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The queued job that registers a push token with the server (`v1/notification/token/registration`)
 * and hands the server's answer to the controller's token flow.
 */
internal fun RegisterTokenCall(
    controller: AuthorizationDataFetchContinuation,
    token: String,
): suspend CoroutineScope.(Job) -> Unit = {
    NotificationTokenRegistrationFlow(controller, token).collect { response ->
        controller.tokenChannel.emit(response)
    }
}
