package app.auth.state

import app.history4.AuthorizationCodeRepository
import app.store.Action
import app.store.QueuedMiddleware
import app.store.QueuedMiddlewareResult

/**
 * Middleware of AuthStore for the instruction text: LoadAuthorizationEffect loads it from the
 * server (LoadComplete); LoadCacheEffect finds no kept copy, since no earlier text is stored.
 */
class AuthCodeTextLoader(
    private val repository: AuthorizationCodeRepository,
) : QueuedMiddleware() {

    override fun canHandle(action: Action): Boolean =
        action is LoadAuthorizationEffect || action is LoadCacheEffect

    override fun handle(action: Action) {
        action as AuthEffect
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        checkActive()
        if (action is LoadCacheEffect) return QueuedMiddlewareResult(null, null)
        val text = repository.fetchAuthorizationCode().text
        checkActive()
        return QueuedMiddlewareResult(LoadComplete(text), null)
    }
}
