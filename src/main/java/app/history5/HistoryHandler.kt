/*
 * Runs one of three history operations as a queued middleware step: delete, load or update load,
 * chosen by which constructor built the handler. The mode fixed there decides which action class
 * canHandle accepts and which private method execute calls. The casts of useCase and cacheUseCase
 * in those methods rely on the constructor having stored the matching source types. Each operation
 * reads an API flow that logs every failure and waits before retrying. It then returns a result
 * action plus the items seen, and subclasses can react to each loaded item through handleItem.
 */
package app.history5

import app.store.HistoryAction
import app.store.QueuedMiddlewareResult
import app.store.Action
import app.store.QueuedMiddleware
import app.collect.LogEvent
import app.history.state2.HistoryDelete
import app.history.state2.Load
import app.history.state2.LoadUpdate
import app.history.state2.HistoryViewState
import app.history.state2.ClearEvent
import app.history.state2.ModelListLoadComplete
import app.history.state2.ModelListLoadUpdateComplete
import app.historycache.request.CacheParameters
import app.historycache.request.HistoryPageParameters
import app.historycache.request.ApiHistoryParameters
import app.historycache.request.ApiHistorySource
import app.historycache.request.CacheSourceBase
import app.historycache.request.PageHistorySource
import app.historycache.request.CachedHistorySource
import app.historycache.request.CachedHistoryParameters
import app.historycache.request.ApiHistoryPageSource
import app.usecase.UseCase
import account.data.AppInitializer
import crashlytics.CrashlyticsController
import log.ApiException
import log.InfoLogEntry as IgnoredApiException
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.catch
import com.ru.notifications.vk.core.model.HistoryItemModel
import kotlinx.coroutines.delay

/**
 * Mode codes set by the constructors; any value other than DELETE or LOAD falls into the
 * LOAD_UPDATE branches.
 */
private const val DELETE = 0
private const val LOAD = 1
private const val LOAD_UPDATE = 2

open class HistoryHandler: QueuedMiddleware {

    val useCase: UseCase
    val cacheUseCase: UseCase
    internal val initController: AppInitializer
    internal val crashlytics: CrashlyticsController

    // Which of the three history operations this handler performs
    private val mode: Int

    /**
     * Delete mode: useCase must be an ApiHistorySource and cacheUseCase a CacheSourceBase, since
     * deleteHistory casts them back to these types.
     */
    constructor(
        historyListDeleteUseCase: ApiHistorySource,
        historyListDeleteCacheUseCase: CacheSourceBase,
        applicationInitializationController: AppInitializer,
        crashlyticsController: CrashlyticsController
    ) {
        this.useCase = historyListDeleteUseCase
        this.cacheUseCase = historyListDeleteCacheUseCase
        initController = applicationInitializationController
        crashlytics = crashlyticsController
        mode = DELETE
    }

    /**
     * Load mode: only the parameter types pick this constructor over the update one, which takes
     * an ApiHistoryPageSource instead.
     */
    constructor(
        historyListGetUseCase: PageHistorySource,
        historyListUpdateCacheUseCase: CachedHistorySource,
        applicationInitializationController: AppInitializer,
        crashlyticsController: CrashlyticsController
    ) {
        this.useCase = historyListGetUseCase
        this.cacheUseCase = historyListUpdateCacheUseCase
        initController = applicationInitializationController
        crashlytics = crashlyticsController
        mode = LOAD
    }

    constructor(
        historyListUpdateGetUseCase: ApiHistoryPageSource,
        historyListUpdateCacheUseCase: CachedHistorySource,
        applicationInitializationController: AppInitializer,
        crashlyticsController: CrashlyticsController
    ) {
        this.useCase = historyListUpdateGetUseCase
        cacheUseCase = historyListUpdateCacheUseCase
        initController = applicationInitializationController
        crashlytics = crashlyticsController
        mode = LOAD_UPDATE
    }

    /**
     * Compares exact classes, so subclasses of HistoryDelete, Load or LoadUpdate are not accepted.
     */
    override fun canHandle(action: Action): Boolean {
        return when(mode){
            DELETE -> action.javaClass == HistoryDelete::class.java
            LOAD -> action.javaClass == Load::class.java
            else -> action.javaClass == LoadUpdate::class.java
        }
    }

    /**
     * Only casts the action to the mode's type, which throws ClassCastException for any other
     * class; no loading starts here.
     */
    override fun handle(action: Action) {
        when(mode){
            DELETE -> {
                action as HistoryDelete;
            }
            LOAD -> {
                action as Load
            }
            else -> {
                action as LoadUpdate
            }
        }
    }

    override suspend fun execute(action: Action): QueuedMiddlewareResult {
        return when(mode){
            DELETE -> deleteHistory(action as HistoryDelete)
            LOAD -> loadHistory(action as Load)
            else -> updateHistory(action as LoadUpdate)
        }
    }

    /**
     * Deletes through the API, then through the cache flow. The API step retries after every
     * failure, so the cache step starts only once an API attempt ends without error.
     */
    private suspend fun deleteHistory(
        s: HistoryDelete
    ): QueuedMiddlewareResult {

        checkActive()

        val list = mutableListOf<HistoryItemModel>()

        (useCase as ApiHistorySource)
            .getWithParameters(s.apiParameters)
            .retryWhen { cause, _ ->
                val message = if (cause is ApiException)
                    "${HistoryHandler::class.simpleName}\n${cause.errorMessage()}"
                else
                    "${HistoryHandler::class.simpleName}\n${cause.message}"
                crashlytics.log(LogEvent(message, cause, 27))
                // Waits loadInitTimestamp() milliseconds, the unit delay uses, before the next
                // attempt.
                delay(initController.loadInitTimestamp())
                // Returning true every time means there is no attempt limit: repeated failures
                // keep this call suspended until an attempt succeeds or the coroutine is
                // cancelled.
                true
            }
            .collect { }

        (cacheUseCase as CacheSourceBase)
            .createFlow(CacheParameters(s.cacheParameters))
            .catch { cause ->
                crashlytics.log(
                    LogEvent("${HistoryHandler::class.simpleName}\n${cause.message}", cause, 27)
                )
            }
            .collect { }

        checkActive()

        // ClearEvent is returned even when the cache delete failed, since the catch above only
        // logs that failure.
        return QueuedMiddlewareResult(ClearEvent, list.toList())
    }

    /**
     * Requests pages with s.perPageLimit, s.apiParameters and three null arguments, and hands each
     * HistoryItemModel to handleItem. It returns the last page as ModelListLoadComplete, together
     * with every item seen.
     */
    private suspend fun loadHistory(
        s: Load
    ): QueuedMiddlewareResult {

        checkActive()

        // Only the last page seen is kept. It stays null if none is emitted.
        var result: HistoryAction? = null
        // Gathers items from all emitted pages, while result holds only the last page; this list
        // is what gets written to the cache and returned.
        val list = mutableListOf<HistoryItemModel>()

        (useCase as PageHistorySource)
            .getWithParameters(
                HistoryPageParameters(
                    s.perPageLimit,
                    null,
                    null,
                    null,
                    s.apiParameters
                )
            )
            .retryWhen { cause, _ ->
                val message = if (cause is ApiException)
                    "${this@HistoryHandler::class.simpleName}\n${cause.errorMessage()}"
                else
                    "${this@HistoryHandler::class.simpleName}\n${cause.message}"
                crashlytics.log(LogEvent(message, cause, 28))
                // An IgnoredApiException is still reported, but it returns before
                // loadInitTimestamp is called: it is not retried.
                if (cause is IgnoredApiException) return@retryWhen false
                // Any other failure waits loadInitTimestamp() milliseconds and is retried with no
                // attempt limit.
                delay(initController.loadInitTimestamp())
                true
            }
            // A load that is not retried ends with no new items: the shown rows stay and the spinner
            // stops.
            .catch { result = ModelListLoadUpdateComplete(emptyList<Any>()) }
            .onEach { event ->
                for (item in event as List<*>) if (item is HistoryItemModel) {
                    // onEach runs before collect, so an override sees each item before result is
                    // replaced with that item's page.
                    handleItem(item)
                    // Elements that are not HistoryItemModel are left out of list, but they stay
                    // in the page passed to ModelListLoadComplete.
                    list += item
                }
            }
            .collect { event ->
                result = ModelListLoadComplete(event as List<*>, s.perPageLimit)
            }

        // A loaded first page replaces the cached one while the list uses the cache (no filter).
        if (s.useCache && result is ModelListLoadComplete)
            (cacheUseCase as CachedHistorySource)
                .getWithParameters(CachedHistoryParameters(list.toList(), s.cacheParameters))
                .catch { cause ->
                    crashlytics.log(LogEvent("${this@HistoryHandler::class.simpleName}\n${cause.message}", cause, 28))
                }
                .collect { }

        checkActive()

        // For example, if two pages arrive and the flow then fails with an IgnoredApiException,
        // catch turns result into an empty ModelListLoadUpdateComplete. The cache write is then
        // skipped, yet list still holds the items of both pages.
        return QueuedMiddlewareResult(
            result,
            list.toList()
        )
    }

    /**
     * Waits s.delayBeforeStart milliseconds when it is positive. It then fetches with the action's
     * first item id, its created value and the excluded ids, and returns the last page as
     * ModelListLoadUpdateComplete.
     */
    private suspend fun updateHistory(
        s: LoadUpdate
    ): QueuedMiddlewareResult {

        var result: HistoryAction? = null
        val list = mutableListOf<HistoryItemModel>()

        if (s.delayBeforeStart > 0L) {
            checkActive()
            delay(s.delayBeforeStart)
        }

        checkActive()

        (useCase as ApiHistoryPageSource)
            .getWithParameters(
                ApiHistoryParameters(
                    s.firstItemId,
                    s.firstItemCreated,
                    s.exceptIdList,
                    s.apiParameters
                )
            )
            .retryWhen { cause, _ ->
                crashlytics.log(
                    LogEvent("${this@HistoryHandler::class.simpleName}\n${cause.message}", cause, 28)
                )
                // Retried as in loadHistory; an update that is not retried ends the same way.
                if (cause is IgnoredApiException) return@retryWhen false
                delay(initController.loadInitTimestamp())
                true
            }
            .catch { result = ModelListLoadUpdateComplete(emptyList<Any>()) }
            .onEach { event ->
                for (item in event as List<*>) if (item is HistoryItemModel) {
                    handleItem(item)
                    list += item
                }
            }
            .collect { event ->
                // Only the last page is returned, or null if there was none.
                result = ModelListLoadUpdateComplete(event as List<*>)
            }

        checkActive()

        // result is null when the flow completed without emitting. After a failure that is not
        // retried, it is an empty ModelListLoadUpdateComplete, while list keeps every item seen
        // before.
        return QueuedMiddlewareResult(result, list.toList())
    }

    // Called for each loaded item; does nothing unless overridden
    open suspend fun handleItem(item: HistoryItemModel) {

    }

}
