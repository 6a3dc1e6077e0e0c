package app.reducers

import account.data.AuthorizationController
import kotlinx.coroutines.CoroutineScope

/** AppStore's actions: the controller's authorization result, hiding the dialog and the loader. */
data class OnAuthorizationResult(val result: Any?)

object HideDialog

object HideLoader

/** The controller asked to drop the session (its message flow). */
object RequestLogout

/**
 * Hands every request of the controller's message flow to [dispatcher] as RequestLogout, for as
 * long as [scope] lives.
 */
suspend fun AuthorizationController.collectRequestLogout(scope: CoroutineScope, dispatcher: (Any) -> Unit) {
    messageFlow.collect { dispatcher(RequestLogout) }
}
