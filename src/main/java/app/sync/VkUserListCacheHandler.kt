/*
 * Loads the cached users of one type when the cache-load action arrives and turns them into one
 * history action. The use case's flow is collected to the end. A flow error is reported and ends
 * the collection, and whatever was set before the failure is still returned. checkActive runs
 * before the load, on each emission and after the collection.
 */
package app.sync

import app.authorization.flow.ScreenItemsFactory
import app.collect.LogEvent
import app.store.Action
import app.store.HistoryAction
import app.store.QueuedMiddlewareResult
import app.usersearch.TypeParameters
import app.usersearch.UserTypeUseCase
import app.usersearch.invoke
import kotlinx.coroutines.flow.catch
import crashlytics.CrashlyticsController
import evrabex.CacheModelListLoadComplete
import evrabex.InitialLoadAction as CacheLoadAction

internal class VkUserListCacheHandler(private val vkUserListGetCacheUseCase: UserTypeUseCase,
                             private val crashlyticsController: CrashlyticsController) :
        ScreenItemsFactory() {

    /**
     * Matches only the exact action class, so subclasses are not handled.
     */
    override fun canHandle(action: Action): Boolean = action.javaClass == CacheLoadAction::class.java

    // Nothing to prepare for this action.
    override fun handle(action: Action) {
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult = loadCache(action as CacheLoadAction)

    suspend fun loadCache(cacheLoadAction: CacheLoadAction): QueuedMiddlewareResult {
        checkActive()
        var historyAction: HistoryAction? = null

        vkUserListGetCacheUseCase(TypeParameters(cacheLoadAction.userType))
                .let { flow ->
                    // Errors of the flow are reported to Crashlytics.
                    flow.catch {
                        crashlyticsController.recordException(LogEvent(
                                "${VkUserListCacheHandler::class.simpleName}\n${it.message}",
                                it)
                        )
                    }
                }
                .collect { users ->
                    checkActive()
                    // An empty list leaves historyAction unset, so an empty cache shows nothing.
                    if (users.isNotEmpty()) historyAction = CacheModelListLoadComplete(users)
                }

        checkActive()

        // Emissions overwrite each other, so the last non-empty list wins: with emissions [a] and
        // then [], the result holds [a]. The second value is always null here.
        return QueuedMiddlewareResult(historyAction, null)
    }
}
