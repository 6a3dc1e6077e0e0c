/*
 * Loads a further page of history for a LoadMore action and reports it as a queued middleware
 * result. loadHistory turns the action into HistoryPageParameters and drives HistoryPageCollector
 * through CachedFlow. Failures are logged and retried. Each emission passes through
 * collectPageItems into the effect list, and the last emitted page is kept as a
 * ModelListLoadMoreComplete intent. The intent and the effect list are local holders filled by the
 * flow's lambdas and read once collection completes.
 */
package app.history5

import account.data.AppInitializer
import app.authorization.flow.ScreenItemsFactory
import app.collect.LogEvent
import app.history.state2.LoadMore
import app.history.state2.ModelListLoadMoreComplete
import app.historycache.request.HistoryPageCollector
import app.historycache.request.HistoryPageParameters
import app.historycache.request.PageHistorySource
import app.store.Action
import app.store.HistoryAction
import app.store.QueuedMiddlewareResult
import crashlytics.CrashlyticsController
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import com.ru.notifications.vk.core.model.HistoryItemModel
import log.ApiException
import log.InfoLogEntry
import app.flow.CachedFlow

class HistoryStateHandler(
    private val historyListGetUseCase: PageHistorySource,
    private val applicationInitializationController: AppInitializer,
    private val crashlyticsController: CrashlyticsController
) : ScreenItemsFactory() {

    override suspend fun execute(action: Action): QueuedMiddlewareResult =
        loadHistory(action as LoadMore)

    suspend fun loadHistory(loadMore: LoadMore): QueuedMiddlewareResult {
        checkActive()

        val syncState = Ref.ObjectRef<HistoryAction?>()
        val widgetItems = mutableListOf<HistoryItemModel>()

        val parameters = HistoryPageParameters(
            count = loadMore.perPageLimit,
            lastItemId = loadMore.lastItemId,
            lastItemCreated = loadMore.lastItemCreated,
            exceptIdList = loadMore.exceptIdList,
            apiParameters = loadMore.apiParameters
        )

        // The lambda hands its collector receiver, the use case and the page parameters to
        // HistoryPageCollector.
        val source: suspend FlowCollector<Any?>.() -> Unit = { HistoryPageCollector(
            this,
            historyListGetUseCase,
            parameters
        ) }

        CachedFlow(source)
            .retryWhen { throwable: Throwable, _ ->
                val tag = HistoryStateHandler::class.simpleName
                val message = if (throwable is ApiException) {
                    "$tag\n${throwable.errorMessage()}"
                } else "$tag\n${throwable.message}"
                crashlyticsController.log(
                    LogEvent(
                        message,
                        throwable,
                        29
                    )
                )

                // InfoLogEntry errors are not retried: the error leaves the flow and execute, and the
                // store's queue hands it to the store's handleError. Every other error is retried after
                // the init timestamp's delay.
                if (throwable is InfoLogEntry) {
                    false
                } else {
                    // There is no attempt limit. A loaded value of 3000 waits 3 s before
                    // re-collecting, and a value of 0 or less retries at once.
                    delay(applicationInitializationController.loadInitTimestamp())
                    true
                }
            }
            .onEach(collectPageItems(this, widgetItems))
            .collect {
                checkActive()
                // Each emission must be a List. Each one overwrites the intent, so only the last
                // page is kept, and with no emission the intent stays null.
                syncState.element = ModelListLoadMoreComplete(it as List<Any?>, loadMore.perPageLimit)
            }

        checkActive()

        return QueuedMiddlewareResult(
            intent = syncState.element,
            effectList = widgetItems.toList()
        )
    }

    // Only the exact LoadMore class is handled, not its subclasses.
    override fun canHandle(action: Action): Boolean =
        action.javaClass == LoadMore::class.java

    /**
     * Only casts, so an action that is not a LoadMore throws ClassCastException here.
     */
    override fun handle(action: Action) {
        action as LoadMore
    }
}
