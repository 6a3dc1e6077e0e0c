/*
 * Drives a paged list of users of one configured type. Each event can cancel earlier work, sends
 * an intent to the reducer, and launches load effects on the shared "default" queue. The query and
 * the loaded list are read back from the state flow only while it holds a SuccessState, so refresh
 * and paging reuse the last query. Authorization messages and results are collected while the
 * store's scope lives. Errors other than SwitchableLogEntry go to crash reporting and trigger
 * toast actions.
 */
package evrabex

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.reducers.StoreException as StoreFailure
import account.data.AuthorizationController
import app.store.BaseStore
import app.jobs.DispatcherType
import log.SwitchableLogEntry
import app.reducers.ReducerDispatcher
import app.store.StoreEvent
import crashlytics.CrashlyticsController

internal class UserListStore(
    ioCoroutineDispatcher: CoroutineDispatcher,
    middlewares: List<Any>,
    reducer: ReducerDispatcher,
    authorizationController: AuthorizationController,
    private val crashlyticsController: CrashlyticsController,
    private val parameters: UserListParameters
) : BaseStore(
    ioCoroutineDispatcher, middlewares, reducer, PaginatedListEmpty
) {

    init {
        // Each authorization flow gets its own collector instance, built with a different integer
        // argument.
        scope.defaultScope.launch {
            authorizationController.messageFlow.collect(AuthorizationFlowCollector(this@UserListStore, 0))
        }
        scope.defaultScope.launch {
            authorizationController.resultFlow.collect(AuthorizationFlowCollector(this@UserListStore, 1))
        }
    }

    override fun init() = Unit

    override fun handleEvent(event: StoreEvent) {
        // The unchecked cast throws ClassCastException for any event that is not a UserListEvent.
        event as UserListEvent
        when (event) {
            is InitEvent -> {
                cancel()
                processIntent(PaginatedListInit)

                val userType = parameters.userType
                launchEffect(InitialLoadAction(userType), queueId = "default", dispatcherType = DispatcherType.IO)

                // The query stays null unless the state is already a SuccessState.
                val query = currentQuery()
                val loadAction = LoadAction(userType, query, parameters.count)
                launchEffect(loadAction, queueId = "default", dispatcherType = DispatcherType.IO)
            }

            is LoadMoreEvent -> {
                // A loaded list only requests the next page while it is in its loading state
                val currentState = stateFlow.value
                if (currentState is SuccessState && !currentState.isLoading) return

                val userType = parameters.userType
                val count = parameters.count
                // The page comes from integer division of the loaded size by count, so count must
                // be nonzero. With 45 users loaded and count 20, page is 2. With no SuccessState
                // the size is 0, so page is 0.
                val page = ((stateFlow.value as? SuccessState)?.modelList ?: emptyList()).size / count
                val query = currentQuery()
                val loadMoreAction = LoadMoreAction(userType, query, page, count)
                launchEffect(loadMoreAction, queueId = "default", dispatcherType = DispatcherType.IO)
            }

            is RefreshEvent -> {
                cancel()
                // Refresh keeps the current query, unlike FilterEvent, which takes the query from
                // the event.
                processIntent(PaginatedListRefreshAction)

                val userType = parameters.userType
                val query = currentQuery()
                val loadAction = LoadAction(userType, query, parameters.count)
                launchEffect(loadAction, queueId = "default", dispatcherType = DispatcherType.IO)
            }

            is FilterEvent -> {
                cancel()

                val query = event.query
                processIntent(PaginatedListFilterAction(query))
                // The reset effect runs inline in the queue, between the filter action and the
                // next action.
                launchEffect(ResetListEffect(), queueId = "default", dispatcherType = DispatcherType.DEFAULT)
                // The load below uses event.query directly rather than reading the query back from
                // the state.
                processIntent(PaginatedListNextAction)

                val userType = parameters.userType
                val count = parameters.count
                val loadAction = LoadAction(userType, query, count)
                launchEffect(loadAction, queueId = "default", dispatcherType = DispatcherType.IO)
            }
        }
    }

    override fun render(effect: Any) = Unit

    override fun showMessage(queueId: String) = Unit

    /**
     * A SwitchableLogEntry is dropped without any reporting. Any other error is wrapped in a
     * StoreFailure whose message is the class name and the throwable's message on two lines, for
     * example "evrabex.UserListStore\nnull" when the message is null. That error is recorded, then
     * add and remove toast actions are dispatched in that order.
     */
    override fun handleError(throwable: Throwable) {
        if (throwable is SwitchableLogEntry) return
        this::class.qualifiedName.let { className -> throwable.message.let { message -> "$className\n$message" } }
            .let { message -> StoreFailure(message, throwable) }
            .let { error -> crashlyticsController.recordException(error) }
        dispatchAction(AddToastMessageAction)
        dispatchAction(RemoveToastMessageAction)
    }

    private fun currentQuery(): String? {
        val state = stateFlow.value as? SuccessState
        val query = state?.query
        return query
    }
}
