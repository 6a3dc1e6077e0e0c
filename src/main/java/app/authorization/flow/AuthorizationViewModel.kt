/*
 * Runs a store that decides when the settings screen reloads and what state it shows while
 * loading. The init block starts collectors on the token, notification settings, task history and
 * event bus flows, and hands each one this store. handleEvent then turns incoming commands into
 * reload, reset or logout work. Three private flags are shared across commands: one gates
 * immediate reloads, and two remember a partial or a complete reload that was put off. Errors
 * other than a configuration change are reported to crash logging and sent to the screen.
 */
package app.authorization.flow

import account.data.AuthorizationController
import account.data.TaskDispatcher
import crashlytics.CrashlyticsController
import store.EventBus
import app.exceptions.ConfigurationChangedException
import app.jobs.DispatcherType
import app.reducers.ReducerDispatcher
import app.reducers.StoreException
import app.store.BaseStore
import app.store.QueuedMiddleware
import app.store.StoreEffect
import app.store.StoreEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import notifications.settings.NotificationSettingsController

internal class AuthorizationViewModel(
    ioCoroutineDispatcher: CoroutineDispatcher,
    effectMiddlewareSet: List<QueuedMiddleware>,
    reducerDispatcher: ReducerDispatcher,
    val authorizationController: AuthorizationController,
    taskController: TaskDispatcher,
    eventBus: EventBus,
    notificationSettingsController: NotificationSettingsController,
    private val crashlyticsController: CrashlyticsController
) : BaseStore(
    ioCoroutineDispatcher,
    effectMiddlewareSet,
    reducerDispatcher,
    initialState = LoadingWithAlertState(notificationSettingsController.isAutostartRequired)
) {
    /**
     * When true, a reload request runs at once; when false it is only remembered in the two flags
     * below. It is set true at the end of init and afterwards follows
     * SetImmediatelyLoadEnabledCommand.
     */
    private var isUserAuthorized = false
    /**
     * Set when a partial reload (completely = false) was deferred; ReloadRequestCommand then sends
     * ReloadCommand(false).
     */
    private var isAuthorizationPending = false
    /**
     * Set when a complete reload was deferred. It takes precedence over a pending partial one, and
     * once it is set a later partial request does not clear it.
     */
    private var isAuthorizationResolved = false

    init {
        // Each source is collected in its own coroutine, because collect suspends and one
        // coroutine would never reach the next flow; each SettingsCollector gets this store and a
        // distinct number from 1 to 4.
        with(scope.defaultScope) {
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
                eventBus.events.collect(SettingsCollector(this@AuthorizationViewModel, 4))
            }
        }

        // launch returns without waiting for the collectors to finish, so this runs right after
        // they are scheduled.
        isUserAuthorized = true
    }

    override fun handleEvent(storeEvent: StoreEvent) {
        // The cast throws ClassCastException for any event that is not a SettingsCommand.
        when (val event = storeEvent as SettingsCommand) {
            is SetImmediatelyLoadEnabledCommand -> {
                isUserAuthorized = event.


                enabled

                // Turning the flag on replays any deferred reload through ReloadRequestCommand;
                // turning it off only stops future immediate reloads.
                if (isUserAuthorized) {
                    sendEvent(ReloadRequestCommand)
                }
            }

            is ReloadRequestCommand -> {
                // A deferred complete reload takes precedence over a partial one; with neither
                // flag set the request is dropped.
                when {
                    isAuthorizationResolved -> sendEvent(ReloadCommand(true))

                    isAuthorizationPending -> sendEvent(ReloadCommand(false))

                    else -> Unit
                }
            }

            // Reloads at once when allowed, otherwise remembers the pending reload.
            is ReloadOrSetRequireReloadCommand -> when {
                isUserAuthorized -> sendEvent(ReloadCommand(event.


                completely

                ))

                // Example: with immediate reloads off, a partial request sets the pending flag; a
                // later complete request clears it and sets the resolved flag; a further partial
                // request then changes nothing because this branch is skipped.
                !isAuthorizationResolved ->

                    if (event.


                completely

                ) {
                        isAuthorizationPending = false
                        isAuthorizationResolved = true
                    } else {
                        isAuthorizationPending = true
                    }
            }

            is ReloadCommand -> {
                // Both deferral flags are cleared because this reload covers whatever was owed.
                cancel()

                isAuthorizationPending = false
                isAuthorizationResolved = false

                // A complete reload shows LoadingState; a partial one shows RefreshingState
                // instead. Either way the same settings load is queued on "default".
                if (event.
                completely
                ) {
                    processIntent(LoadingState.instance)
                } else {
                    processIntent(RefreshingState())
                }

                launchEffect(
                    effect = LoadSettingsIntent,
                    queueId = "default",
                    dispatcherType = DispatcherType.IO
                )
            }

            is ResetCommand -> {
                cancel()

                processIntent(LoadingState.instance)

                // User details and settings are both queued on "default", user details first;
                // unlike ReloadCommand and LogoutCommand, this branch leaves the deferral flags as
                // they were.
                launchEffect(
                    effect = UserDetailedIntent,
                    queueId = "default",
                    dispatcherType = DispatcherType.IO
                )
                launchEffect(
                    effect = LoadSettingsIntent,
                    queueId = "default",
                    dispatcherType = DispatcherType.IO
                )
            }

            is LogoutCommand -> {
                cancel()

                // Logout clears the deferral flags but leaves isUserAuthorized unchanged.
                isAuthorizationPending = false
                isAuthorizationResolved = false

                sendIntent(ToggleClearAction)

                // The controller's queue is started only after the clear action has been sent.
                authorizationController.startQueue()
            }

            // The message goes to the screen as a one-off effect.
            is ShowMessageEvent -> dispatchAction(event)
        }
    }

    /**
     * The base store's init, render and showMessage hooks do nothing here; work starts in the init
     * block and in handleEvent.
     */
    override fun init() {
        /* Nothing. */
    }

    override fun render(effect: StoreEffect) {
        /* Nothing. */
    }

    override fun handleError(throwable: Throwable) {
        // A ConfigurationChangedException is dropped without logging. Any other error is wrapped
        // with the class name on its own line, so the message "timeout" becomes
        // "AuthorizationViewModel\ntimeout" and a null message prints as "null". The wrapped error
        // is recorded, then dispatched.
        return if (throwable is ConfigurationChangedException) {
            Unit
        } else {
            val message = "${AuthorizationViewModel::class.simpleName}\n${throwable.message}"
            val storeException = StoreException(message, throwable)
            crashlyticsController.recordException(storeException)
            // The failure goes to the screen as a one-off effect.
            dispatchAction(storeException)
        }
    }

    override fun showMessage(queueId: String) {
        /* Nothing. */
    }
}
