/*
 * Refreshes the first page of users for the load action. The page is saved to the cache when no
 * query is set and is returned as a ModelListLoadComplete. The search flow is retried on every
 * error after a report and a wait, and its catch stage only sees exceptions raised by the retry
 * callback. Each page is saved before it is published. Save errors go to
 * UpdateUsersFinalErrorHandler, which reads this class's public crashlyticsController.
 */
package app.sync

import account.data.AppInitializer
import app.authorization.flow.ScreenItemsFactory
import app.collect.LogEvent
import app.store.Action
import app.store.HistoryAction
import app.store.QueuedMiddlewareResult
import app.usersearch.ModelListParameters
import app.usersearch.UserListSaveUseCase
import app.usersearch.UserSearchParameters
import app.usersearch.UserSearchUseCase
import app.usersearch.invoke
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen
import crashlytics.CrashlyticsController
import log.ApiException
import evrabex.LoadAction
import evrabex.ModelListLoadComplete

internal class VkUserListUpdateHandler(private val vkUserListGetUseCase: UserSearchUseCase,
                              private val vkUserListUpdateCacheUseCase: UserListSaveUseCase,
                              private val applicationInitializationController: AppInitializer,
                              val crashlyticsController: CrashlyticsController) :
        ScreenItemsFactory() {

    override fun canHandle(action: Action): Boolean = action.javaClass == LoadAction::class.java

    // Nothing to prepare for this action.
    override fun handle(action: Action) {
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult = updateUsers(action as LoadAction)

    suspend fun updateUsers(action: LoadAction): QueuedMiddlewareResult {
        checkActive()
        var historyAction: HistoryAction? = null
        val items = ArrayList<Any>()
        vkUserListGetUseCase(UserSearchParameters(
                        type = action.userType,
                        query = action.query,
                        page = 0,
                        count = action.count)
                )
                .let { flow ->
                    // Errors of the flow are reported to Crashlytics, and the load is tried again
                    // after the API retry delay.
                    flow.retryWhen { it, _ ->
                        crashlyticsController.recordException(LogEvent(
                                when (it) {
                                    is ApiException -> "${VkUserListUpdateHandler::class.simpleName}\n${it.errorMessage()}"
                                    else -> "${VkUserListUpdateHandler::class.simpleName}\n${it.message}"
                                },
                                it)
                        )
                        // Runs after the report for each error the retry callback receives.
                        delay(applicationInitializationController.loadInitTimestamp())
                        true
                    }
                }
                .let { flow -> flow.catch { (LoadErrorLambda(this@VkUserListUpdateHandler, items, null) as suspend (Throwable) -> Unit)(it) } }
                .collect { page ->
                    checkActive()
                    // Users are stored only when no search query is set.
                    if (action.query.isNullOrEmpty()) {
                        // The list is copied into a new ArrayList before saving. The save's flow
                        // is drained with an empty collect, and its errors are reported and
                        // swallowed, so the page is still published.
                        vkUserListUpdateCacheUseCase(ModelListParameters(action.userType, ArrayList(page.list)))
                                .catch { UpdateUsersFinalErrorHandler(this@VkUserListUpdateHandler)(it) }
                                .collect { }
                    }
                    // Checked again after the save, so a cancelled run publishes no page.
                    checkActive()
                    // A later page replaces an earlier one, so only the last emitted page is
                    // returned.
                    historyAction = ModelListLoadComplete(page)
                }

        checkActive()

        return QueuedMiddlewareResult(
                historyAction,
                items.toList()
        )
    }
}
