/*
 * Turns ItemAction events into state intents, launched effects and error actions. It starts in a
 * Success state built from the parameters. Its lorroTo property reads the current Loading or
 * Success state, so a UserAuthorizationCodeEvent can become a UserAuthorizationV2 effect on the IO
 * dispatcher. Errors other than SwitchableLogEntry are logged to Crashlytics and followed by two
 * ErrorEffect actions.
 */
package app.history.items2

import app.collect.LogEvent
import app.effects.ErrorEffect
import app.jobs.DispatcherType
import app.reducers.ReducerDispatcher
import app.store.BaseStore
import app.store.ErrorCollector
import app.store.QueuedMiddleware as Middleware
import app.store.StoreEvent
import account.data.AuthorizationController
import crashlytics.CrashlyticsController
import kotlinx.coroutines.CoroutineDispatcher
import log.SwitchableLogEntry
import vkapplication.VkApplicationLoadAction as NoOpStoreEffect
import vkapplication.VkApplicationLoadCompleteAction as NoneEffect

/**
 * The visibility flag is true only when both inputs are true; vkApplicationAvailable true with
 * androidApplicationAuthorizationAvailable false gives false.
 */
class UserAuthorizationStore(
    ioCoroutineDispatcher: CoroutineDispatcher,
    middlewares:List<Middleware>,
    reducer:ReducerDispatcher,
    private val authorizationController: AuthorizationController,
    private val crashlyticsController: CrashlyticsController,
    parameters: UserAuthorizationUpdateStoreParameters
): BaseStore(
    dispatcher =  ioCoroutineDispatcher,
    middlewares = middlewares,
    reducer = reducer,
    initialState = Success(
        info = parameters.info,
        lorroTo = parameters.serverModel.lorroTo,
        userAuthorizationApplicationVisible = parameters.vkApplicationAvailable && parameters.serverModel.androidApplicationAuthorizationAvailable
    )
) {

    /**
     * Throws IllegalStateException, with the state as message, for any state other than Loading or
     * Success.
     */
    val lorroTo:String
        get() = when(val state = stateFlow.value) {
            is Loading -> state.lorroTo
            is Success -> state.lorroTo
            else -> error(state)
        }

    override fun handleEvent(event: StoreEvent) {
        // Any event that is not an ItemAction makes this cast throw ClassCastException, and
        // ItemAction types not matched below do nothing.
        when(val action = event as ItemAction) {
            is RetryRequested -> {
                // Retry and cancel both stop work and show loading first. Only the
                // ProviderFactory type differs: 0 for retry, 1 for cancel.
                cancel()
                processIntent(NoOpStoreEffect)
                dispatchAction(ProviderFactory(this, 0)())
            }
            is CancelRequested -> {
                cancel()
                processIntent(NoOpStoreEffect)
                dispatchAction(ProviderFactory(this, 1)())
            }
            is UserAuthorizationCodeEvent -> {
                // Shows loading, then launches the authorization effect on IO. There is no
                // cancel() here, so earlier work keeps running.
                processIntent(NoOpStoreEffect)
                // lorroTo is read while the effect is built, after processIntent, so it comes from
                // the state current at that moment.
                launchEffect(
                   effect = UserAuthorizationV2(
                       lorroTo = lorroTo,
                       code = action.code,
                       codeVerifier = action.codeVerifier,
                       redirectUri = action.redirectUri,
                       deviceId = action.deviceId,
                       state = action.state
                   ),
                    queueId = "default",
                    dispatcherType = DispatcherType.IO
                )
            }
            is ResetRequested -> {
                // Reset sends only NoneEffect and does not call cancel(), so running work
                // continues.
                processIntent(NoneEffect)
            }
            is CloseRequested -> {
                // Close only starts the controller's queue and leaves state and running effects as
                // they are.
                authorizationController.startQueue()
            }
        }
    }

    override fun init() {

    }

    override fun render(throwable: ErrorCollector) {

    }

    override fun handleError(throwable: Throwable) {
        // SwitchableLogEntry errors return here, so they are neither logged nor turned into
        // ErrorEffect actions.
        if(throwable is SwitchableLogEntry) return
        // The message joins the class name and the throwable message with a newline, and prints
        // null when the throwable has no message.
        crashlyticsController.log(
            LogEvent(
                message = "${UserAuthorizationStore::class}\n${throwable.message}",
                cause = throwable,
                code = 25
            )
        )
        // Both ErrorEffect actions go out after logging, 10 before 11.
        dispatchAction(ErrorEffect(10))
        dispatchAction(ErrorEffect(11))
    }

    override fun showMessage(queueId: String) {

    }
}
