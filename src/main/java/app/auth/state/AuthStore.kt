/*
 * Runs an authorization flow on top of BaseStore, with state starting as Loading with no text and
 * the code from ChannelRepository. Two coroutines started in init collect the controller's message
 * and result flows and dispatch each item as an action. handleEvent turns events into intents or
 * launched effects, and FirstLoadEvent cancels, then launches two loads under the "first_load"
 * queue id. showMessage reacts to that id by launching UserAuthorizationCode when a non-empty code
 * is known, and handleError logs to Crashlytics, then dispatches two ErrorEffects.
 */
package app.auth.state

import account.data.AuthorizationController
import app.collect.LogEvent
import app.effects.ErrorEffect
import app.jobs.DispatcherType
import app.reducers.ReducerDispatcher
import app.store.BaseStore
import app.store.QueuedMiddleware as StoreMiddleware
import app.store.StoreEvent
import app.store.StoreEffect
import crashlytics.CrashlyticsController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import log.SwitchableLogEntry

/**
 * Only crashlyticsController is kept as a property; the other parameters go to BaseStore, the
 * initial state or the init collectors.
 */
class AuthStore(
    ioCoroutineDispatcher: CoroutineDispatcher,
    middlewares: List<StoreMiddleware>,
    reducer: ReducerDispatcher,
    authorizationController: AuthorizationController,
    private val crashlyticsController: CrashlyticsController,
    parameters: ChannelRepository
) : BaseStore(
    initialState = Loading(
        text = null,
        code = parameters.code
    ),
    reducer = reducer,
    dispatcher = ioCoroutineDispatcher,
    middlewares = middlewares
) {

    init {
        // Every controller message goes to the sheet as an AuthCancelledEvent effect.
        scope.defaultScope.launch {
            authorizationController
                .messageFlow
                .collect {
                    dispatchAction(
                        AuthCancelledEvent(
                            message = it
                        )
                    )
                }
        }
        // Each result becomes an AuthCompletedEvent effect, collected independently of the
        // message flow.
        scope.defaultScope.launch {
            authorizationController
                .resultFlow
                .collect {
                    dispatchAction(
                        AuthCompletedEvent(
                            isSuccess = it
                        )
                    )
                }
        }
    }

    /**
     * This is a when statement with no else, so events of any other type are ignored.
     */
    override fun handleEvent(event: StoreEvent) {
        when (event) {
            is CodeChanged -> {
                processIntent(
                    CodeChangedEvent(
                        code = event.code
                    )
                )
            }
            is ErrorCollector -> {
                processIntent(SearchQueryAction)
                // Requires a current code: currentCode()!! throws NullPointerException when the
                // state is SearchEmptyState or its code is null.
                launchEffect(
                    UserAuthorizationCode(currentCode()!!),
                    "default",
                    DispatcherType.IO
                )
            }
            is FirstLoadEvent -> {
                cancel()
                // Both effects use the "first_load" queue id that showMessage matches on.
                launchIoEffect("first_load", LoadAuthorizationEffect)
                launchIoEffect("first_load", LoadCacheEffect)
            }
        }
    }

    override fun init() = Unit

    override fun showMessage(queueId: String) {
        when (queueId) {
            // After the first load, authorize with the current code if one is known.
            "first_load" -> {
                val code = currentCode()
                // Null and empty codes skip authorization, and this check is what lets the !!
                // below hold.
                if (!code.isNullOrEmpty()) {
                    launchEffect(
                        UserAuthorizationCode(currentCode()!!),
                        "default",
                        DispatcherType.IO
                    )
                }
            }
            else -> Unit
        }
    }

    /**
     * Returns the code from Loading or Success and null for SearchEmptyState. The cast throws if
     * the state is not a SearchState, and the exhaustive when stops compiling if SearchState gains
     * a subtype without a branch.
     */
    private fun currentCode(): String? {
        return when (val state = state.value as SearchState) {
            is Loading -> state.code
            is Success -> state.code
            is SearchEmptyState -> null
        }
    }

    override fun render(throwable: StoreEffect) = Unit

    override fun handleError(throwable: Throwable) {
        // SwitchableLogEntry errors are dropped, with no Crashlytics log and no ErrorEffect.
        if (throwable is SwitchableLogEntry) return
        crashlyticsController.log(
            LogEvent(
                message = "${AuthStore::class.simpleName}\n${throwable.message}",
                cause = throwable
            )
        )
        dispatchAction(ErrorEffect(4))
        dispatchAction(ErrorEffect(5))
    }

}
