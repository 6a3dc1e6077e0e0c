/*
 * Application-wide store that starts in ItemsNoneState and, on creation, feeds authorization into
 * its action pipeline: logout requests and authorization results become dispatched actions. Errors
 * other than SilentException are wrapped in StoreException, recorded through Crashlytics, and then
 * any dialog and loader are hidden.
 */
package app.reducers

import account.data.AuthorizationController
import crashlytics.CrashlyticsController
import app.store.BaseStore
import app.store.ErrorCollector
import app.store.QueuedMiddleware as Middleware
import app.store.StoreEvent
import errors.SilentException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class AppStore(
    ioCoroutineDispatcher: CoroutineDispatcher,
    middlewares: List<Middleware>,
    reducerDispatcher: ReducerDispatcher,
    authorizationController: AuthorizationController,
    val crashlyticsController: CrashlyticsController
) : BaseStore(ioCoroutineDispatcher, middlewares, reducerDispatcher, ItemsNoneState) {

    init {
        // Both collectors are launched in defaultScope; the first hands dispatchAction to the
        // controller, so the controller dispatches actions for logout requests itself.
        scope.defaultScope.launch {
            authorizationController.collectRequestLogout(
                scope = this,
                dispatcher = ::dispatchAction
            )
        }

        scope.defaultScope.launch {
            authorizationController.resultFlow.collect { authorizationResult ->
                dispatchAction(action = OnAuthorizationResult(result = authorizationResult))
            }
        }
    }

    override fun init() {}

    override fun handleError(throwable: Throwable) {
        if (throwable is SilentException) return

        // The message puts the store's qualified class name on its own line before the original
        // message, which may read null.
        val storeExceptionThrowable = StoreException(
            message = "${AppStore::class.qualifiedName}\n${throwable.message}",
            throwable = throwable
        )

        crashlyticsController.recordException(storeExceptionThrowable)

        dispatchAction(action = HideDialog)
        dispatchAction(action = HideLoader)
    }

    override fun render(throwable: ErrorCollector) {}
    override fun showMessage(queueId: String) {}

    override fun handleEvent(event: StoreEvent) {}
}
