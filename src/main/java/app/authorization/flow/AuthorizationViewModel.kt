package app.authorization.flow

import account.data.AuthorizationController
import account.data.TaskDispatcher
import app.crashlytics.CrashlyticsController
import app.events.EventBus
import app.exceptions.ConfigurationChangedException
import app.jobs.CancelQueueAction
import app.jobs.DispatcherType
import app.mapping.StateMapper
import app.reducers.ErrorState
import app.reducers.ReducerDispatcher
import app.reducers.StoreException
import app.store.BaseStore
import app.store.QueuedMiddleware
import app.store.StoreError
import app.store.StoreEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import notifications.settings.NotificationSettingsController

class AuthorizationViewModel(
    ioCoroutineDispatcher: CoroutineDispatcher,
    effectMiddlewareSet: List<QueuedMiddleware>,
    reducerDispatcher: ReducerDispatcher,
    private val authorizationController: AuthorizationController,
    taskController: TaskDispatcher,
    eventBus: EventBus,
    notificationSettingsController: NotificationSettingsController,
    private val crashlyticsController: CrashlyticsController
) : BaseStore(
    ioCoroutineDispatcher,
    effectMiddlewareSet,
    reducerDispatcher,
    initialState = LoadingWithAlertState(isLoadingWithAlertHidden = notificationSettingsController.isAutostartRequired())
) {
    /**
     * While true, reload requests are sent at once. While false, they are only recorded in the two
     * flags below.
     */
    private var isUserAuthorized = false
    private var isAuthorizationPending = false
    /**
     * Once set, a full reload is owed, and it overrides any pending partial one.
     */
    private var isAuthorizationResolved = false

    init {
        // Each collector runs in the store scope, so it stops when that scope is cancelled.
        with(storeContext.scope) {
            launch { UpdatesCollector(this@AuthorizationViewModel) }
            launch {
                authorizationController.

                tokenStateFlow.

                collect(SettingsCollector(this@AuthorizationViewModel, 1))
            }
            launch {
                notificationSettingsController.settingsEventFlow.collect(
                    SettingsCollector(this@AuthorizationViewModel, 2)
                )
            }
            launch {
                taskController.

                historyListReadOnly.

                collect(SettingsCollector(this@AuthorizationViewModel, 3))
            }
            launch {
                eventBus.bus.collect(SettingsCollector(this@AuthorizationViewModel, 4))
            }
        }

        // Starts as true, so reloads go out at once until a SetImmediatelyLoadEnabledCommand turns
        // this off.
        isUserAuthorized = true
    }

    override fun handleEvent(storeEvent: StoreEvent) {
        // Any event that is not a SettingsCommand throws ClassCastException here.
        when (val event = storeEvent as SettingsCommand) {
            is SetImmediatelyLoadEnabledCommand -> {
                isUserAuthorized = event.


                enabled

                // Re-enabling flushes any reload that was recorded while loading was off.
                if (isUserAuthorized) {
                    sendEvent(ReloadRequestCommand)
                }
            }

            is ReloadRequestCommand -> {
                // A full reload wins over a partial one. With neither flag set, nothing is sent.
                when {
                    isAuthorizationResolved -> sendEvent(ReloadCommand(completely = true))

                    isAuthorizationPending -> sendEvent(ReloadCommand(completely = false))

                    else -> Unit
                }
            }

            // Reloads at once when allowed, otherwise remembers the pending reload.
            is ReloadOrSetRequireReloadCommand -> when {
                isUserAuthorized -> sendEvent(ReloadCommand(event.


                completely

                ))

                // If a full reload is already owed, the new request is dropped, because it is
                // already covered.
                !isAuthorizationResolved ->

                    if (event.


                completely

                ) {
                        isAuthorizationPending = false
                        isAuthorizationResolved = true
                    } else {
                        // The pending flag is left as it was when a full reload is recorded above.
                        // The resolved check in ReloadRequestCommand takes priority anyway.
                        isAuthorizationPending = true
                    }
            }

            is ReloadCommand -> {
                // Cancels the default queue first, so jobs from before the reload cannot finish
                // after it.
                storeContext.jobDispatcher.dispatch(CancelQueueAction("default"))

                // The reload being run now covers any request recorded earlier.
                isAuthorizationPending = false
                isAuthorizationResolved = false

                if (event.
                completely
                ) {
                    processIntent(UserAuthorizationSource)
                } else {
                    processIntent(RefreshingState())
                }

                launchEffect(
                    input = TrackingContext,
                    queueId = "default",
                    dispatcherType = DispatcherType.IO
                )
            }

            is ResetCommand -> {
                // Cancels every job, not only the default queue.
                cancelAllJobs()

                processIntent(UserAuthorizationSource)

                launchEffect(
                    input = AuthorizationTracking,
                    queueId = "default",
                    dispatcherType = DispatcherType.IO
                )
                launchEffect(
                    input = TrackingContext,
                    queueId = "default",
                    dispatcherType = DispatcherType.IO
                )
            }

            is LogoutCommand -> {
                storeContext.jobDispatcher.dispatch(CancelQueueAction("default"))

                isAuthorizationPending = false
                isAuthorizationResolved = false

                sendIntent(ToggleClearAction)

                authorizationController.startQueue()
            }

            is ShowMessageEvent -> dispatchAction(
                StateMapper(
                    newState = event
                )
            )
        }
    }

    override fun init(storeEffect: Nothing) {
        /* Nothing. */
    }

    override fun render(throwable: StoreError) {
        /* Nothing. */
    }

    override fun handleError(throwable: Throwable) {
        // ConfigurationChangedException is neither recorded nor turned into an error state.
        return if (throwable is ConfigurationChangedException) {
            Unit
        } else {
            // For example: "AuthorizationViewModel\ntimeout".
            val message = "${AuthorizationViewModel::class.simpleName}\n${throwable.message}"
            val storeException = StoreException(
                message = message,
                cause = throwable
            )
            crashlyticsController.recordException(storeException)
            dispatchAction(ErrorState())
        }
    }

    override fun showMessage(queueId: String) {
        /* Nothing. */
    }
}
