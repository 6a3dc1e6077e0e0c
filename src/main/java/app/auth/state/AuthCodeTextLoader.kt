/*
 * Serves the two instruction-text effects as a queued middleware: canHandle accepts only them, and
 * execute either reads the kept text or refreshes it from the server and saves it before
 * reporting. Each branch returns a QueuedMiddlewareResult whose first value is the completion
 * action, or null when nothing is kept.
 */
package app.auth.state

import app.flow.CachedFlow
import app.store.Action
import app.store.QueuedMiddleware
import app.store.QueuedMiddlewareResult
import com.ru.notifications.vk.core.model.userauthorizationcodedata.UserAuthorizationCodeDataModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.single
import pelnemex.AuthCodeCollector
import pelnemex.AuthCodeParameters
import pelnemex.GetAuthCodeUseCase
import pelnemex.RefreshAuthCodeCollector
import pelnemex.RefreshAuthCodeUseCase
import pelnemex.SaveAuthCodeCollector
import pelnemex.SaveAuthCodeUseCase

/**
 * Middleware of AuthStore for the instruction text: LoadAuthorizationEffect loads it from the
 * server and keeps it (LoadComplete); LoadCacheEffect reads the kept one (CacheLoadComplete), if
 * any.
 */
class AuthCodeTextLoader(
    private val getAuthCodeUseCase: GetAuthCodeUseCase,
    private val refreshAuthCodeUseCase: RefreshAuthCodeUseCase,
    private val saveAuthCodeUseCase: SaveAuthCodeUseCase,
) : QueuedMiddleware() {

    override fun canHandle(action: Action): Boolean =
        action is LoadAuthorizationEffect || action is LoadCacheEffect

    override fun handle(action: Action) {
        // The cast throws for any action that is not an AuthEffect; nothing else happens here.
        action as AuthEffect
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        checkActive()
        if (action is LoadCacheEffect) {
            // single() expects exactly one emission; a null model means no text is kept, so no
            // action follows.
            val kept = CachedFlow<UserAuthorizationCodeDataModel?> { AuthCodeCollector(getAuthCodeUseCase).collect(this) }.single()
            checkActive()
            return QueuedMiddlewareResult(kept?.let { CacheLoadComplete(it.text) }, null)
        }
        val model = CachedFlow<UserAuthorizationCodeDataModel> { RefreshAuthCodeCollector(refreshAuthCodeUseCase).collect(this) }.single()
        // The save is collected to its end before LoadComplete, so the kept text matches the one
        // reported.
        CachedFlow<Unit> { SaveAuthCodeCollector(saveAuthCodeUseCase, AuthCodeParameters(model)).collect(this) }.collect()
        checkActive()
        return QueuedMiddlewareResult(LoadComplete(model.text), null)
    }
}
