/*
 * Middleware that acts only on UserAuthorizationCode actions. It exchanges the action's code
 * through a cached exchange flow and passes the resulting user's id to the authorization
 * controller. If that flow fails, the result becomes an ExpireSession history action plus a queued
 * ExpireSession action. All the work happens in execute, and handle does nothing.
 */
package app.auth3

import account.data.AuthorizationController
import app.auth.state.ExpireSession
import app.auth.state.UserAuthorizationCode
import app.auth2.CodeParameters
import app.auth2.ExchangeCodeFlow
import app.auth2.ExchangeCodeUseCase
import app.flow.CachedFlow
import app.store.Action
import app.store.HistoryAction
import app.store.QueuedMiddlewareResult
import com.ru.notifications.vk.core.model.user.UserModel
import crashlytics.CrashlyticsController
import kotlinx.coroutines.flow.catch
import app.store.QueuedMiddleware as ActionMiddleware

internal class UserAuthorizationFlow(
    private val userAuthorizationCodeUseCase: ExchangeCodeUseCase,
    private val authorizationController: AuthorizationController,
    private val crashlyticsController: CrashlyticsController
) : ActionMiddleware() {
    /**
     * The check compares exact classes, so subclasses of UserAuthorizationCode are not handled.
     */
    override fun canHandle(action: Action) = action.javaClass == UserAuthorizationCode::class.java

    override fun handle(action: Action) {
        // Nothing to do here...
    }

    override suspend fun execute(action: Action) =
        handleAuthorizationStateChange(action = action as UserAuthorizationCode)

    suspend fun handleAuthorizationStateChange(
        action: UserAuthorizationCode
    ): QueuedMiddlewareResult {
        checkActive()
        // On success both stay empty, so the result has a null history action and no queued
        // actions.
        var historyAction: HistoryAction? = null
        val actions = mutableListOf<Action>()
        // Failures are recorded and turned into the resulting history action
        CachedFlow(ExchangeCodeFlow(userAuthorizationCodeUseCase, CodeParameters(action.code))).catch { throwable ->
            crashlyticsController.recordException(throwable)
            // catch only sees failures from upstream of it, so an exception thrown by
            // refreshAuthorization inside collect is not caught here and reaches the caller.
            historyAction = ExpireSession
            actions.add(ExpireSession)
        }
            .collect { authorizationController.refreshAuthorization((it as UserModel).id) }
        checkActive()
        // toList copies the local list into the result.
        return QueuedMiddlewareResult(
            historyAction,
            actions.toList()
        )
    }
}
