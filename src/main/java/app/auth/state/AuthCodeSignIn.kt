package app.auth.state

import account.data.AuthorizationController
import app.history4.UserRepository
import app.store.Action
import app.store.QueuedMiddleware
import app.store.QueuedMiddlewareResult
import log.ApiException

/**
 * Middleware of AuthStore for UserAuthorizationCode: sends the code to the server
 * (v1/user/authorization/code); the user the server names becomes the session's user and the
 * sheet closes. The server's refusal (a wrong code) is shown with the server's message and stores
 * nothing; other failures go to the store's handleError.
 */
class AuthCodeSignIn(
    private val repository: UserRepository,
    private val authorizationController: AuthorizationController,
) : QueuedMiddleware() {

    override fun canHandle(action: Action): Boolean = action is UserAuthorizationCode

    override fun handle(action: Action) {
        action as UserAuthorizationCode
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        action as UserAuthorizationCode
        checkActive()
        val user = try {
            repository.fetchUser(action.code)
        } catch (e: ApiException) {
            val message = e.message ?: return QueuedMiddlewareResult(null, null)
            return QueuedMiddlewareResult(null, listOf(StaticCancellableMessage(message)))
        }
        checkActive()
        authorizationController.refreshAuthorization(user.id)
        return QueuedMiddlewareResult(null, listOf(DismissMessage))
    }
}
