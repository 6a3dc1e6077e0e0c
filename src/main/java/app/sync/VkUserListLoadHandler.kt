/*
 * Fetches one more page of users for the load-more action. It returns the last mapped page
 * together with whatever the error callback adds to items. Each emitted list is wrapped in
 * ModelListLoadMoreComplete before the retry stage, so mapping failures are retried as well.
 * Because the retry predicate always answers true, search errors never reach the catch stage. Only
 * an exception from the retry callback itself, such as from the report or the wait, falls through
 * to it.
 */
package app.sync

import account.data.AppInitializer
import app.authorization.flow.ScreenItemsFactory
import app.collect.LogEvent
import app.store.Action
import app.store.HistoryAction
import app.store.QueuedMiddlewareResult
import app.usersearch.UserSearchParameters
import app.usersearch.UserSearchUseCase
import app.usersearch.invoke
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import crashlytics.CrashlyticsController
import log.ApiException
import evrabex.LoadMoreAction
import evrabex.ModelListLoadMoreComplete

internal class VkUserListLoadHandler(private val vkUserListGetUseCase: UserSearchUseCase,
                            private val applicationInitializationController: AppInitializer,
                            private val crashlyticsController: CrashlyticsController) :
        ScreenItemsFactory() {

    /**
     * Exact class match; execute casts to LoadMoreAction and relies on this check.
     */
    override fun canHandle(action: Action): Boolean = action.javaClass == LoadMoreAction::class.java

    // Nothing to prepare for this action.
    override fun handle(action: Action) {
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult = loadUsers(action as LoadMoreAction)

    suspend fun loadUsers(action: LoadMoreAction): QueuedMiddlewareResult {
        checkActive()
        var historyAction: HistoryAction? = null
        // Gathers what ErrorMappingLambda makes of the flow's errors, while historyAction keeps only
        // the last collected value.
        val items = ArrayList<Any>()
        vkUserListGetUseCase(UserSearchParameters(
                        type = action.userType,
                        query = action.query,
                        page = action.page,
                        count = action.count)
                )
                .map { ModelListLoadMoreComplete(it) }
                .let { flow ->
                    // Errors of the flow are reported to Crashlytics, and the load is tried again
                    // after the API retry delay.
                    flow.retryWhen { it, _ ->
                        crashlyticsController.recordException(LogEvent(
                                when (it) {
                                    is ApiException -> "${VkUserListLoadHandler::class.simpleName}\n${it.errorMessage()}"
                                    else -> "${VkUserListLoadHandler::class.simpleName}\n${it.message}"
                                },
                                it)
                        )
                        // Called after the report for every error the retry callback receives.
                        delay(applicationInitializationController.loadInitTimestamp())
                        true
                    }
                }
                .let { flow -> flow.catch { (ErrorMappingLambda(this@VkUserListLoadHandler, items, null) as suspend (Throwable) -> Unit)(it) } }
                .collect { historyAction = it }

        checkActive()

        // items is copied by toList, so the result does not share the list that the error callback
        // filled.
        return QueuedMiddlewareResult(
                historyAction,
                items.toList()
        )
    }
}
