/*
 * Runs an authorization flow on top of BaseStore, starting from a LoadingState whose seven fields
 * are all null. Two coroutines started at construction turn values from the controller's result
 * and message flows into dispatched actions. handleEvent turns each incoming event into intents,
 * actions or effects. FirstLoad queues a cache load and then a network load under the "first_load"
 * queue id. The two authorization-start events dispatch an effect with a lorroTo taken from the
 * current state. showMessage picks up the "first_load" queue and relaunches authorization from a
 * stored result model.
 */
package app.effects

import account.data.AuthorizationController
import app.collect.LogEvent
import app.jobs.DispatcherType
import app.reducers.ReducerDispatcher
import app.store.BaseStore
import app.store.QueuedMiddleware as Middleware
import app.store.StoreEvent
import app.store.ErrorCollector
import com.ru.notifications.vk.core.model.userauthorizationdata.UserAuthorizationResultModel
import crashlytics.CrashlyticsController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import log.SwitchableLogEntry

internal class AuthorizationStore(
        ioCoroutineDispatcher: CoroutineDispatcher,
        middlewares: List<Middleware>,
        reducer: ReducerDispatcher,
        authorizationController: AuthorizationController,
        private val crashlyticsController: CrashlyticsController,
        private val parameters: UserAuthorizationStoreParameters
) : BaseStore(
        ioCoroutineDispatcher, middlewares, reducer, LoadingState(
        null,
        null,
        null,
        null,
        null,
        null,
        null,
))
{
    /**
     * Only LoadingState and SuccessState carry this id, so any other state reads as null; the V2
     * request branch treats that null as having no authorization.
     */
    private val authorizationLorroTo: String?
        get() = when (val state = stateFlow.value) {
            is LoadingState -> state.authorizationLorroTo
            is SuccessState -> state.authorizationLorroTo
            else -> null
        }

    /**
     * Resolved the same way as authorizationLorroTo: taken from either known state, and null for
     * any other state.
     */
    private val userAuthorizationResultModel: UserAuthorizationResultModel?
        get() = when (val state = stateFlow.value) {
            is LoadingState -> state.userAuthorizationResultModel
            is SuccessState -> state.userAuthorizationResultModel
            else -> null
        }

    init {
        // Every value from resultFlow is wrapped in ActionHistorySyncCoroutine and dispatched, and
        // every value from messageFlow is wrapped in ErrorStateProvider.
        scope.defaultScope.launch {
            authorizationController.resultFlow.collect {
                dispatchAction(ActionHistorySyncCoroutine(it))
            }
        }
        scope.defaultScope.launch {
            authorizationController.messageFlow.collect {
                dispatchAction(ErrorStateProvider(it))
            }
        }
    }

    override fun init() {
    }

    override fun handleEvent(event: StoreEvent) {
        when (event) {
            is FirstLoad -> {
                cancel()
                // Both effects use the queue id "first_load", which showMessage matches later;
                // CacheLoad is launched before Load.
                launchIoEffect("first_load", CacheLoad(parameters.info, parameters.vkApplicationAvailable))
                launchIoEffect("first_load", Load(parameters.info, parameters.vkApplicationAvailable))
            }
            is AuthorizeViaApplication -> {
                cancel()
                processIntent(AuthStartAction)

                // The state must already hold an authorizationLorroTo; the initial all-null
                // LoadingState would make the !! throw.
                dispatchAction(
                    AuthorizationApplicationV2(
                            authorizationLorroTo!!,
                    )
                )
            }
            is GarvaToContinuation -> {
                cancel()
                processIntent(AuthStartAction)

                // Uses selectedLorroTo rather than authorizationLorroTo, and it must be non-null
                // in LoadingState or SuccessState for the !! to pass.
                dispatchAction(
                    AuthorizationSiteV2(
                            when (val state = stateFlow.value) {
                                is LoadingState -> state.selectedLorroTo
                                is SuccessState -> state.selectedLorroTo
                                else -> null
                            }!!,
                    )
                )
            }
            is UserAuthorizationV2Request -> {
                // Copies the six request fields into the model in constructor order.
                val userAuthorizationResultModel = UserAuthorizationResultModel(
                        event.lorroTo,
                        event.code,
                        event.codeVerifier,
                        event.redirectUri,
                        event.deviceId,
                        event.state,
                )

                // When no authorizationLorroTo is in the state yet, the model goes to
                // AuthLogoutAction instead of starting an authorization run.
                if (authorizationLorroTo == null) {
                    processIntent(AuthLogoutAction(userAuthorizationResultModel))
                } else {
                    processIntent(AuthStartAction)

                    // The authorization effect runs on the IO dispatcher under the "default" queue
                    // id.
                    launchEffect(UserAuthorizationAction(userAuthorizationResultModel), "default", DispatcherType.IO)
                }
            }
            else -> {
                // Any event not matched above becomes AuthRetryAction.
                processIntent(AuthRetryAction)
            }
        }
    }

    override fun render(throwable: ErrorCollector) {}

    override fun handleError(throwable: Throwable) {
        // A SwitchableLogEntry is dropped entirely: it is not logged and does not lead to an
        // error-state dispatch.
        if (throwable is SwitchableLogEntry) return

        // The logged message is the class's simple name, a newline, then the throwable's message,
        // for example "AuthorizationStore\ntimeout".
        crashlyticsController.log(
                LogEvent(
                        message = "${AuthorizationStore::class.simpleName}\n${throwable.message}",
                        cause = throwable,
                ),
        )

        dispatchAction(ErrorStateProvider(null))
        dispatchAction(ErrorStateProvider(null))
    }

    override fun showMessage(queueId: String) {
        // Only "first_load" is handled, and every other queue id does nothing. The block runs
        // whenever resultAuthorization is non-null, whether true or false.
        when (queueId) {
            "first_load" -> when (val state = stateFlow.value) {
                is LoadingState -> state.resultAuthorization
                is SuccessState -> state.resultAuthorization
                else -> null
            }?.also {
                // For example, a SuccessState with resultAuthorization = false and a stored model
                // resets and then relaunches UserAuthorizationAction with that model.
                if (userAuthorizationResultModel != null) {
                    processIntent(AuthResetAction)

                    launchEffect(UserAuthorizationAction(userAuthorizationResultModel!!), "default", DispatcherType.IO)
                }
            }
        }
    }
}
