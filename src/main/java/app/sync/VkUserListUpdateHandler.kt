package app.sync

import account.data.AppInitializer
import app.authorization.flow.ScreenItemsFactory
import app.history5.RecordedException
import app.store.HistoryAction
import app.store.QueuedMiddlewareResult
import app.usersearch.UserListSaveUseCase
import app.usersearch.UserSearchParameters
import app.usersearch.UserSearchUseCase
import com.bumptech.glide.d_2
import crashlytics.CrashlyticsController
import log.ApiException
import evrabex.LoadAction
import evrabex.VkUserAction

class VkUserListUpdateHandler(private val vkUserListGetUseCase: UserSearchUseCase,
                              private val vkUserListUpdateCacheUseCase: UserListSaveUseCase,
                              private val applicationInitializationController: AppInitializer,
                              val crashlyticsController: CrashlyticsController) :
        ScreenItemsFactory<VkUserAction, LoadAction>() {

    /**
     * Exact class match; subclasses of LoadAction are not handled.
     */
    override fun canHandle(action: VkUserAction): Boolean = action.javaClass == LoadAction::class.java

    // Nothing to prepare for this action.
    override fun prepare(action: LoadAction) {
    }

    override suspend fun execute(action: LoadAction): Any? = updateUsers(action)

    suspend fun updateUsers(action: LoadAction): Any? {
        ensureActive()
        var historyAction: HistoryAction? = null
        val items = ArrayList<HistoryAction>()
        vkUserListGetUseCase(UserSearchParameters(
                        userType = action.userType,
                        query = action.query,
                        page = 0,
                        count = action.count)
                )
                .let { flow ->
                    // Errors of the flow are reported to Crashlytics.
                    d_2.c(flow) {
                        crashlyticsController.recordException(RecordedException(
                                descriptiveMessage = when (it) {
                                    is ApiException -> "${VkUserListUpdateHandler::class.simpleName}\n${it.errorMessage()}"
                                    else -> "${VkUserListUpdateHandler::class.simpleName}\n${it.message}"
                                },
                                throwable = it)
                        )
                        // Runs after the report for each error the d_2.c callback receives.
                        applicationInitializationController.loadInitTimestamp()
                    }
                }
                .let { flow -> d_2.b(flow) { item -> items.add(item) } }
                .collect { historyAction = it }

        // Checked again so a run cancelled during collection returns no result.
        ensureActive()

        // Holds the last collected historyAction, possibly null, and a copy of the gathered items.
        return QueuedMiddlewareResult(
                historyAction = historyAction,
                newItems = items.toList()
        )
    }
}
