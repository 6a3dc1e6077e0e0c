package app.history5

import app.authorization.flow.ScreenItemsFactory
import app.collect.LogEvent
import app.store.HistoryAction
import app.store.QueuedMiddlewareResult
import app.historycache.request.CacheHistorySource
import app.history.state2.HistoryViewState
import app.history.state2.CacheLoad
import app.crashlytics.CrashlyticsController
import com.bumptech.glide.h
import com.bumptech.glide.q

internal class HistoryCacheLoader(
    private val historyListGetCacheUseCase: CacheHistorySource,
    private val crashlyticsController: CrashlyticsController
): ScreenItemsFactory<CacheLoad>() {

    /**
     * This matches the exact runtime class, so a subclass of CacheLoad is not accepted.
     */
    override fun canHandle(action: HistoryViewState): Boolean =
        action.javaClass == CacheLoad::class.java

    override suspend fun execute(action: CacheLoad): QueuedMiddlewareResult =
        loadCache(action)

    override fun handle(action: CacheLoad) {

    }

    suspend fun loadCache(
        action: CacheLoad
    ): QueuedMiddlewareResult {

        checkActive()

        var result: HistoryAction? = null

        historyListGetCacheUseCase
            .getWithParameters(action.cacheParameters)
            .h { cause ->
                crashlyticsController.reportAndLog(
                    LogEvent("${HistoryCacheLoader::class.simpleName}\n${cause.message}", cause, 26)
                )
            }
            .collect {
                // Each emission overwrites the previous one, so only the last value is kept. If
                // the flow emits nothing, result stays null.
                result = it
            }

        checkActive()

        return q(result)
    }

}
