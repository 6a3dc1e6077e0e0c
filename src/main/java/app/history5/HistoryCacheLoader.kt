/*
 * Loads the cached history list when a CacheLoad action reaches this queued middleware. execute
 * hands the action to loadCache, which collects the cache flow for the action's parameters and
 * wraps the last emitted list in a CacheModelListLoadComplete result.
 */
package app.history5

import app.store.Action
import app.store.QueuedMiddleware
import app.collect.LogEvent
import app.store.HistoryAction
import app.store.QueuedMiddlewareResult
import app.historycache.request.CacheHistorySource
import app.history.state2.HistoryViewState
import app.history.state2.CacheLoad
import app.history.state2.CacheModelListLoadComplete
import com.ru.notifications.vk.core.model.HistoryModel
import crashlytics.CrashlyticsController
import kotlinx.coroutines.flow.catch

internal class HistoryCacheLoader(
    private val historyListGetCacheUseCase: CacheHistorySource,
    private val crashlyticsController: CrashlyticsController
): QueuedMiddleware() {

    /**
     * Compares exact classes, so a subclass of CacheLoad is not handled here.
     */
    override fun canHandle(action: Action): Boolean =
        action.javaClass == CacheLoad::class.java

    override suspend fun execute(action: Action): QueuedMiddlewareResult =
        loadCache(action as CacheLoad)

    override fun handle(action: Action) {

    }

    suspend fun loadCache(
        action: CacheLoad
    ): QueuedMiddlewareResult {

        checkActive()

        var result: HistoryAction? = null

        // If the flow fails, the error is only logged, and the result stays null or keeps the last
        // list emitted before the failure.
        historyListGetCacheUseCase
            .getWithParameters(action.cacheParameters)
            .catch { cause ->
                crashlyticsController.log(
                    LogEvent("${HistoryCacheLoader::class.simpleName}\n${cause.message}", cause, 26)
                )
            }
            .collect {
                result = CacheModelListLoadComplete(it as List<HistoryModel>)
            }

        checkActive()

        return QueuedMiddlewareResult(result, null)
    }

}
