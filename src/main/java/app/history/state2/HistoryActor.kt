/*
 * An abstract store that turns history events into IO effects for cache and network loading,
 * paging, background updates and deletion. handleEvent is the central switch: it reads the current
 * Success item list through getItems, builds paging cursors from the first or last
 * HistoryItemModel, and launches effects on named queues. While autoUpdateEnabled is false, or job
 * queues are busy, the flags loading, loadingFailed and pendingUpdate record a reload or update
 * instead of starting it. ReloadIfRequired and showMessage later turn those flags back into
 * events. When showMessage receives "first_load_cache", it starts the network Load that follows a
 * FirstLoad.
 */
package app.history.state2

import app.store.BaseStore
import app.history3.HistoryReducer
import account.data.AuthorizationController
import app.jobs.DispatcherType
import app.collect.LogEvent
import log.SwitchableLogEntry
import app.reducers.StoreException
import app.store.StoreEffect
import app.store.StoreEvent
import crashlytics.CrashlyticsController
import effects.HistoryEffectBack as HistoryV2Effect
import effects.HistoryEffectRefresh as CloseApp
import effects.HistoryEffectRefresh as CloseIfHasTargets
import kotlinx.coroutines.CoroutineDispatcher
import com.ru.notifications.vk.core.model.HistoryItemModel
import com.ru.notifications.vk.core.model.HistoryModel
import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel
import com.ru.notifications.vk.core.model.history.HistoryCacheParametersModel
import java.time.Clock
import kotlinx.coroutines.launch

internal abstract class HistoryActor(
    scope: CoroutineDispatcher,
    middlewares: List<Any>,
    reducer: HistoryReducer,
    initialState: Loading,
    authorizationController: AuthorizationController,
    private val errorLogger: CrashlyticsController,
    private val parameters: HistoryV2StoreParameters,
) : BaseStore(
    scope, middlewares, reducer, initialState
) {

    /**
     * Set by FirstLoad and passed to CacheLoad, Load and HistoryDelete. It reaches LoadUpdate only
     * while cacheLoaded is true, and stop clears it.
     */
    private var cacheParameters: HistoryCacheParametersModel? = null
    /**
     * Set by FirstLoad and SetApiParameters, and sent with every Load, LoadMore and LoadUpdate
     * effect.
     */
    internal var apiParameters: HistoryApiParametersModel? = null
    /**
     * Filled from FirstLoad's apiDeleteParameters and used only by HistoryDelete.
     */
    private var nextApiParameters: HistoryApiParametersModel? = null

    /**
     * While autoUpdateEnabled is false, ReloadOrSetRequireReload sets loading to record a partial
     * reload and loadingFailed to record a complete one. Either flag blocks RefreshRequest and
     * LoadNextPage until a Reload clears it.
     */
    private var loading: Boolean = false
    private var loadingFailed: Boolean = false
    /**
     * Set when an update cannot start yet. ReloadIfRequired or showMessage replays it, and
     * launching LoadUpdate or a Reload clears it.
     */
    private var pendingUpdate: Boolean = false

    /**
     * Epoch milliseconds of the last LoadNextPage. A null value, at start or after stop, means the
     * next update gets no delay.
     */
    private var lastUpdateTime: Long? = null
    /**
     * Decides whether Load reads the cache and whether LoadUpdate receives the first-page models
     * and cacheParameters. SetApiParameters can turn it off.
     */
    var cacheLoaded: Boolean = false
        private set

    /**
     * When false, reloads and updates are only recorded in the flags above.
     * SetImmediatelyLoadEnabled switches it and replays recorded work.
     */
    private var autoUpdateEnabled: Boolean = false

    init {
        // A logout (messageFlow) or another user's session (resultFlow) reloads the list through
        // ReloadCollector.
        this.scope.defaultScope.launch {
            CollectPrimaryFlow(authorizationController, this@HistoryActor)
        }

        this.scope.defaultScope.launch {
            CollectSecondaryFlow(authorizationController, this@HistoryActor)
        }

        // Both flags start out true, so reloads and updates run at once until a
        // SetImmediatelyLoadEnabled(false) arrives.
        cacheLoaded = true

        autoUpdateEnabled = true
    }

    override fun handleEvent(event: StoreEvent) {
        when (event) {
            is LoadMoreTrigger -> {
                val currentState = state.value
                if (currentState !is Success || currentState.isLoading) {
                    // The last HistoryItemModel in the list gives the title and timestamp that
                    // LoadMore uses as its cursor.
                    val lastItem = findLastItem()
                    val timestamp = parameters.perPageLimit
                    val str = lastItem?.title
                    val currentItem = lastItem?.timestamp
                    // Scans from the end and collects the titles of every item sharing the last
                    // item's timestamp, so LoadMore can exclude them. For example, if the last
                    // three items share timestamp 1000 with titles "7", "8" and "9", the result is
                    // ["9","8","7"], sent as Longs.
                    val ids = if (findLastItem() != null) {
                        val item: HistoryItemModel = findLastItem()!!
                        val uniqueIds = mutableListOf<String>()
                        val itemsReversed = getItems().reversed().iterator()
                        var counted = 0
                        var result: List<String>? = null

                        do {
                            if (itemsReversed.hasNext()) {
                                val currentElement = itemsReversed.next()
                                if (currentElement is HistoryItemModel) {
                                    val currentItemModel = currentElement
                                    if (currentItemModel.timestamp == item.timestamp) {
                                        uniqueIds += currentItemModel.title
                                    }

                                    // Reaching the page limit leaves the id list null
                                    if (uniqueIds.size >= parameters.perPageLimit) {
                                        break
                                    }

                                    counted++
                                    if (counted < parameters.perPageLimit) {
                                        when {
                                            currentItemModel.timestamp < item.timestamp -> {
                                                continue
                                            }

                                            currentItemModel.timestamp != item.timestamp -> {
                                                continue
                                            }
                                        }
                                    }
                                }
                            } else {
                                // The list is only used once the iterator runs out, which is the
                                // normal end of the scan.
                                result = uniqueIds.toList()
                                break
                            }
                        } while (true)

                        result
                    } else {
                        // With no HistoryItemModel present, a log entry is written and LoadMore
                        // still launches, with null cursor and null exclusions.
                        errorLogger.log(
                            LogEvent(
                                message = "lastItem == null",
                                cause = null
                            )
                        )
                        null
                    }
                    launchEffect(
                        LoadMore(
                            perPageLimit = timestamp,
                            lastItemId = str,
                            lastItemCreated = currentItem,
                            exceptIdList = ids?.map { it.toLong() },
                            apiParameters = apiParameters
                        ), "default", DispatcherType.IO
                    )
                }
            }

            is FirstLoad -> {
                // Cancels running jobs and shows the start state, then stores all three parameter
                // sets before loading the cache.
                cancel()
                processIntent(StartEvent)
                cacheParameters = event.cacheParameters
                apiParameters = event.apiGetParameters
                nextApiParameters = event.apiDeleteParameters
                cacheLoaded = true
                // Only the cache is read here. The network Load starts once showMessage receives
                // this queue id.
                launchIoEffect(
                    "first_load_cache", CacheLoad(
                        cacheParameters = event.cacheParameters,
                    )
                )
            }

            is Reload -> {
                // A reload satisfies any recorded reload or update, so all three flags are reset
                // first.
                cancel()
                loading = false
                loadingFailed = false
                pendingUpdate = false

                // A complete reload shows the StartEvent state, while a partial one shows
                // ActionHistorySyncCoroutine and keeps the current list.
                if (event.completely) {
                    processIntent(StartEvent)
                } else {
                    processIntent(ActionHistorySyncCoroutine)
                }
                launchEffect(
                    effect = Load(
                        firstItemId = findFirstItemTitle(),
                        perPageLimit = parameters.perPageLimit,
                        useCache = cacheLoaded,
                        cacheParameters = cacheParameters,
                        apiParameters = apiParameters
                    ), queueId = "default", dispatcherType = DispatcherType.IO
                )
            }

            is SetApiParameters -> {
                cancel()
                val reloadCompletely = event.reloadCompletely
                apiParameters = event.apiParameters
                cacheLoaded = event.useCache
                // Turning the cache off marks the filter active, but only for stores with multiple
                // targets.
                val enabled = !event.useCache
                if (parameters.multipleTargets) {
                    processIntent(SetFilterActive(enabled))
                }

                // A forced reload runs at once. Otherwise ReloadOrSetRequireReload may only record
                // it while auto update is off.
                if (event.forceReload) {
                    sendEvent(Reload(reloadCompletely))
                } else {
                    sendEvent(ReloadOrSetRequireReload(reloadCompletely))
                }
            }

            is DeleteItemRequest -> {
                cancel()
                processIntent(StartEvent)
                // Deletion uses the delete parameters from FirstLoad rather than apiParameters.
                launchEffect(
                    effect = HistoryDelete(
                        targetId = event.targetId,
                        cacheParameters = cacheParameters,
                        apiParameters = nextApiParameters
                    ), queueId = "default", dispatcherType = DispatcherType.IO
                )
            }

            is ReloadOrSetRequireReload -> {
                if (autoUpdateEnabled) {
                    sendEvent(Reload(event.completely))
                } else if (!loadingFailed) {
                    if (event.completely) {
                        loading = false
                        loadingFailed = true
                    } else {
                        loading = true
                    }
                    pendingUpdate = false
                }
            }

            is RefreshRequest -> {
                // A recorded reload takes priority over refreshing, so refresh requests are
                // dropped until it runs.
                if (loading || loadingFailed) return
                if (autoUpdateEnabled) {
                    sendEvent(LoadNextPage)
                } else {
                    pendingUpdate = true
                }
            }

            is ReloadIfRequired -> {
                // Replays recorded work in priority order: complete reload, then partial reload,
                // then a pending update.
                if (loadingFailed) {
                    sendEvent(Reload(true))
                } else if (loading) {
                    sendEvent(Reload(false))
                } else if (pendingUpdate) {
                    sendEvent(LoadNextPage)
                }
            }

            is ShowMessage -> {
                dispatchAction(StaticCancellableMessage(event.message))
            }

            is LoadNextPage -> {
                if (loading || loadingFailed) return

                // While any job queue is pending the update is only marked pending. showMessage
                // sends LoadNextPage again when pendingUpdate is set.
                if (scope.pending.size > 0) {
                    pendingUpdate = true
                    return
                }

                processIntent(RefreshStarted)
                val firstItem = findFirstItem()
                // Updates requested within 3 s of the previous one start after a 1 s delay
                val currentItem = if (lastUpdateTime != null) {
                    val instant = Clock.systemUTC().instant()
                    val currentTime = instant.toEpochMilli()
                    // For example, an update 2000 ms after the previous one waits 1000 ms, while
                    // one 5000 ms after it starts at once.
                    val timeFromLastUpdate = currentTime - lastUpdateTime!!
                    if (timeFromLastUpdate < 3000L) 1000L else 0L
                } else {
                    0L
                }
                val instant = Clock.systemUTC().instant()
                // The time is stamped when the request is made, before any delay, so the next
                // spacing check measures from this request.
                lastUpdateTime = instant.toEpochMilli()
                val str = firstItem?.title
                val firstItemTimestamp = firstItem?.timestamp
                // This is the same exclusion scan as in LoadMore, but it runs forward from the
                // start using the first item's timestamp.
                val idsFromFirsItemTimestamp = if (findFirstItem() != null) {
                    val item: HistoryItemModel = findFirstItem()!!
                    val uniqueIds = mutableListOf<String>()
                    val itemsIterator = getItems().iterator()
                    var counted = 0
                    var result: List<String>? = null
                    while (true) {
                        if (itemsIterator.hasNext()) {
                            val currentElement = itemsIterator.next()
                            if (currentElement is HistoryItemModel) {
                                val currentItemModel = currentElement
                                if (currentItemModel.timestamp == item.timestamp) {
                                    uniqueIds += currentItemModel.title
                                }

                                // Reaching the page limit leaves the id list null
                                if (uniqueIds.size >= parameters.perPageLimit) {
                                    break
                                }

                                counted++
                                if (counted < parameters.perPageLimit) {
                                    when {
                                        currentItemModel.timestamp < item.timestamp -> continue
                                        currentItemModel.timestamp != item.timestamp -> continue
                                    }
                                }
                            }
                        } else {
                            result = uniqueIds.toList()
                            break
                        }
                    }

                    result
                } else {
                    null
                }
                val perPageLimit = parameters.perPageLimit
                // With the cache in use, up to perPageLimit HistoryItemModels from the top of the
                // list go along as the first page. The size check runs after each item, so the
                // list never exceeds the limit.
                val modelList: List<HistoryModel>? = if (cacheLoaded) {
                    val models = mutableListOf<HistoryModel>()
                    for (item in getItems()) {
                        if (item is HistoryItemModel) {
                            models += item
                        }
                        if (models.size >= parameters.perPageLimit) {
                            break
                        }
                    }
                    models.toList()
                } else {
                    null
                }
                // This local shadows the field, so LoadUpdate gets no cache parameters while the
                // cache is off.
                val cacheParameters = if (cacheLoaded) cacheParameters else null
                launchIoEffect(
                    "update", LoadUpdate(
                        delayBeforeStart = currentItem,
                        firstItemId = str,
                        firstItemCreated = firstItemTimestamp,
                        exceptIdList = idsFromFirsItemTimestamp?.map { it.toLong() },
                        firstPageItemModelList = modelList,
                        perPageLimit = perPageLimit,
                        cacheParameters = cacheParameters,
                        apiParameters = apiParameters
                    )
                )
                // Cleared only after LoadUpdate has launched. The early returns above leave a
                // pending update in place.
                pendingUpdate = false
            }

            is SetImmediatelyLoadEnabled -> {
                autoUpdateEnabled = event.enabled
                // Enabling auto update replays whatever was recorded while it was off.
                if (autoUpdateEnabled) {
                    sendEvent(ReloadIfRequired.INSTANCE)
                }
            }
        }
    }

    override fun render(effect: StoreEffect) {
        // Shows the error's message when one exists. The main screen then reloads completely, and
        // other screens dispatch HistoryV2Effect.
        val message = (effect as StoreException).message
        if (message != null) {
            dispatchAction(StaticCancellableMessage(message))
        }

        if (parameters.mainScreen) {
            sendEvent(Reload(true))
        } else {
            dispatchAction(HistoryV2Effect)
        }
    }

    override fun handleError(error: Throwable) {
        val throwable = error
        // SwitchableLogEntry errors are neither logged nor acted on.
        if (throwable is SwitchableLogEntry) return
        errorLogger.log(
            LogEvent(
                message = "${this::class}\n${throwable.message}",
                cause = throwable
            )
        )

        if (parameters.mainScreen) {
            // CloseIfHasTargets and CloseApp are both imported aliases of HistoryEffectRefresh, so
            // on the main screen that effect is dispatched before and after Reload(true).
            dispatchAction(CloseIfHasTargets)
            sendEvent(Reload(true))
            dispatchAction(CloseApp)
        } else {
            dispatchAction(CloseIfHasTargets)
            dispatchAction(HistoryV2Effect)
        }
    }

    /**
     * The string is compared as a queue id. A finished cache load triggers the network Load, and
     * any other id replays a pending update.
     */
    override fun showMessage(message: String) {
        val queueId = message
        if (queueId == "first_load_cache") {
            launchEffect(
                effect = Load(
                    firstItemId = findFirstItemTitle(),
                    perPageLimit = parameters.perPageLimit,
                    useCache = cacheLoaded,
                    cacheParameters = cacheParameters,
                    apiParameters = apiParameters
                ), queueId = "default", dispatcherType = DispatcherType.IO
            )
        } else if (pendingUpdate) {
            sendEvent(LoadNextPage)
        }
    }

    override fun stop() {
        // Clears the parameters, so a new FirstLoad must supply them. The loading flags are left
        // as they are.
        lastUpdateTime = null
        cacheParameters = null
        apiParameters = null
        nextApiParameters = null
        super.stop()
    }

    /**
     * Returns the first HistoryItemModel, skipping other HistoryModel kinds. It returns null for
     * an empty list or a state that is not Success.
     */
    private fun findFirstItem(): HistoryItemModel? {
        if (getItems().isNotEmpty()) {
            for (next in getItems()) {
                if (next is HistoryItemModel) {
                    return next
                }
            }
        }

        return null
    }

    private fun findFirstItemTitle(): String? {
        if (getItems().isNotEmpty()) {
            for (item in getItems()) {
                if (item is HistoryItemModel) {
                    return item.title
                }
            }
        }

        return null
    }

    /**
     * Walks a reversed copy of the list, so the last HistoryItemModel is found first.
     */
    private fun findLastItem(): HistoryItemModel? {
        if (getItems().isNotEmpty()) {
            for (nextElement in getItems().reversed()) {
                if (nextElement is HistoryItemModel) {
                    return nextElement
                }
            }
        }
        return null
    }

    private fun getItems(): List<HistoryModel> {
        // Any state other than Success yields an empty list, so every cursor and exclusion list
        // built from it becomes null.
        val value = state.value
        return when (value) {
            is Success -> value.modelList.filterIsInstance<HistoryModel>()
            else -> emptyList()
        }
    }
}
