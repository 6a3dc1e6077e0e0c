package app.sync

import account.data.AppInitializer
import app.authorization.flow.ScreenItemsFactory
import app.history5.RecordedException
import app.store.HistoryAction
import app.store.QueuedMiddlewareResult
import app.usersearch.UserSearchParameters
import app.usersearch.UserSearchUseCase
import com.bumptech.glide.d_2
import crashlytics.CrashlyticsController
import log.ApiException
import evrabex.LoadMoreAction
import evrabex.VkUserAction

class VkUserListLoadHandler(private val vkUserListGetUseCase: UserSearchUseCase,
                            private val applicationInitializationController: AppInitializer,
                            private val crashlyticsController: CrashlyticsController) :
        ScreenItemsFactory<VkUserAction, LoadMoreAction>() {

    /**
     * Exact class match, so subclasses of LoadMoreAction are not picked up.
     */
    override fun canHandle(action: VkUserAction): Boolean = action.javaClass == LoadMoreAction::class.java

    // Nothing to prepare for this action.
    override fun prepare(action: LoadMoreAction) {
    }

    override suspend fun execute(action: LoadMoreAction): Any? = loadUsers(action)

    suspend fun loadUsers(action: LoadMoreAction): Any? {
        ensureActive()
        var historyAction: HistoryAction? = null
        // Gathers every item passed to the d_2.b callback, while historyAction keeps only the last
        // collected value.
        val items = ArrayList<HistoryAction>()
        vkUserListGetUseCase(UserSearchParameters(
                        userType = action.userType,
                        query = action.query,
                        page = action.page,
                        count = action.count)
                )
                .let { flow ->
                    // Errors of the flow are reported to Crashlytics.
                    d_2.c(flow) {
                        crashlyticsController.recordException(RecordedException(
                                descriptiveMessage = when (it) {
                                    is ApiException -> "${VkUserListLoadHandler::class.simpleName}\n${it.errorMessage()}"
                                    else -> "${VkUserListLoadHandler::class.simpleName}\n${it.message}"
                                },
                                throwable = it)
                        )
                        // Called after the report for every error the d_2.c callback receives.
                        applicationInitializationController.loadInitTimestamp()
                    }
                }
                .let { flow -> d_2.b(flow) { item -> items.add(item) } }
                .collect { historyAction = it }

        ensureActive()

        // items.toList() returns a copy, so later changes to the buffer do not reach the result;
        // historyAction may be null.
        return QueuedMiddlewareResult(
                historyAction = historyAction,
                newItems = items.toList()
        )
    }
}
