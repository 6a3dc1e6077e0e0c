package app.auth3

import account.data.AuthorizationController
import app.auth.state.UserAuthorizationCode
import app.auth2.CodeParameters
import app.auth2.ExchangeCodeUseCase
import app.store.Action
import app.store.HistoryAction
import app.store.QueuedMiddlewareResult
import crashlytics.CrashlyticsController
import middleware.ActionMiddleware

internal class UserAuthorizationFlow(
    private val userAuthorizationCodeUseCase: ExchangeCodeUseCase,
    private val authorizationController: AuthorizationController,
    private val crashlyticsController: CrashlyticsController
) : ActionMiddleware() {
    /**
     * Matches the exact class only, so subclasses of UserAuthorizationCode are never handled here.
     */
    override fun canHandle(action: Action) = action.javaClass == UserAuthorizationCode::class.java

    override fun handle(action: Action) {
        // Nothing to do here...
    }

    /**
     * The cast relies on canHandle admitting only UserAuthorizationCode; any other action would
     * throw ClassCastException.
     */
    override suspend fun execute(action: Action) =
        handleAuthorizationStateChange(action = action as UserAuthorizationCode)

    suspend fun handleAuthorizationStateChange(
        action: UserAuthorizationCode
    ): QueuedMiddlewareResult {
        checkState()
        // Stays null on success, so the result then has no history action and an empty action
        // list.
        var historyAction: HistoryAction? = null
        val actions = mutableListOf<Action>()
        // Failures are recorded and turned into the resulting history action
        com.bumptech.glide.d_2.b(
            com.bumptech.glide.d_2.a(userAuthorizationCodeUseCase(CodeParameters(action.code)))
        ) { throwable ->
            crashlyticsController.recordException(throwable)
            historyAction = ExpireSession
            actions.add(ExpireSession)
        }
            .collect { authorizationController.authorize(it) }
        checkState()
        // toList() returns a copy, so the result does not change if the mutable list is modified
        // afterwards.
        return QueuedMiddlewareResult(
            action = historyAction,
            actions = actions.toList()
        )
    }
}
