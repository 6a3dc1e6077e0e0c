/*
 * Keeps a paged list of targets in a BaseStore and turns each incoming SettingsEvent into reducer
 * intents and IO effects such as LoadInitial, LoadMore, LoadUpdate, subscription toggles and
 * deletes. init starts collectors over the event bus, authorization data, settings events and task
 * history, and each collector is given this store. While isReady is false, reload and update
 * requests are only recorded in three flags, and ApplyPending later replays the strongest one.
 * render and handleError turn a TargetedThrowable into a message plus either a full reload or a
 * single-target update. showMessage, keyed by queue id, chains LoadInitial after the cache load
 * and retries a deferred update.
 */
package app.targets3

import account.data.AuthorizationController
import account.data.TaskDispatcher
import app.actions.EventAction
import app.collect.LogEvent
import crashlytics.CrashlyticsController
import store.EventBus
import app.jobs.DispatcherType
import app.messages.MessageAction
import app.navigation.ProfileUpdateNameType
import app.reducers.ReducerDispatcher
import app.store.BaseStore
import app.store.StoreEffect
import app.store.StoreEvent
import app.target2.TargetedFailure
import app.target2.TargetedMessage
import app.target2.TrackingContext as TargetedThrowable
import com.ru.notifications.vk.core.model.target.TargetIdUpdatedModel
import com.ru.notifications.vk.core.model.target.TargetModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import log.SwitchableLogEntry
import notifications.settings.NotificationSettingsController
import targetstore.LoadSettings

internal class TargetListStore(
    ioCoroutineDispatcher: CoroutineDispatcher,
    pendingEffects: List<Any>,
    reducerDispatcher: ReducerDispatcher,
    authorizationController: AuthorizationController,
    notificationSettingsController: NotificationSettingsController,
    taskController: TaskDispatcher,
    eventBus: EventBus,
    private val crashlyticsController: CrashlyticsController,
    val parameters: TargetsV2QueuedStoreParameters
) : BaseStore(
    dispatcher = ioCoroutineDispatcher,
    middlewares = pendingEffects,
    reducer = reducerDispatcher,
    initialState = NotificationSettingsLoading(notificationSettingsController.isAutostartRequired)
) {

    /**
     * Set by ReloadOrSetRequireReload while not ready, to record a deferred partial reload
     * (completely = false). ApplyPending turns it into Reload(false), and Reload clears it.
     */
    private var isLoadingMore = false
    /**
     * Records a deferred complete reload in the same way. It outranks isLoadingMore in
     * ApplyPending and stops later partial requests from overwriting it.
     */
    private var isRefreshing = false
    /**
     * Records an update (ResetState) that could not run yet, either because the store was not
     * ready or because scope.pending held work. showMessage and ApplyPending retry it.
     */
    private var hasPendingUpdate = false
    /**
     * Epoch milliseconds of the last throttled update launch. It is null before the first launch
     * and after stop.
     */
    private var lastRequestTime: Long? = null
    /**
     * Gates immediate reloads. It becomes true once init has launched its collectors and is then
     * driven by SetImmediatelyLoadEnabled.
     */
    private var isReady = false

    /**
     * Launches five collectors in scope.defaultScope, each given this store. launch returns
     * without waiting for them to collect, so isReady is set right after.
     */
    init {
        scope.defaultScope.launch { collectSettings(eventBus, this@TargetListStore) }
        scope.defaultScope.launch { collectModelList(authorizationController, this@TargetListStore) }
        scope.defaultScope.launch { collectTargetList(authorizationController, this@TargetListStore) }
        scope.defaultScope.launch {
            notificationSettingsController.settingsEventFlow.collect(TargetListEffectCollector(this@TargetListStore, 3))
        }
        scope.defaultScope.launch {
            taskController.historyListReadOnly.collect(TargetListEffectCollector(this@TargetListStore, 4))
        }
        isReady = true
    }

    override fun handleEvent(event: StoreEvent) {
        // Every event handled here must be a SettingsEvent; any other StoreEvent makes this cast
        // throw ClassCastException.
        event as SettingsEvent
        when (event) {
            is LoadSettings -> {
                // Cancels running work and clears the selection before reading the cache.
                // showMessage with queue id first_load_cache follows this with LoadInitial.
                cancel()
                processIntent(TargetsSelectionNoneAction)
                launchIoEffect(
                    queueId = "first_load_cache",
                    effect = LoadFromCache
                )
            }
            is LoadMore2 -> {
                val lastItem = state.value
                // Proceeds only when state is not Success, or is a Success marked isLoading. A
                // state that is not Success yields no items from getItems, so it stops at the null
                // check below with a log entry.
                if (lastItem !is Success || lastItem.isLoading) {
                    val currentLastItem = getLastItem()
                    if (currentLastItem == null) {
                        crashlyticsController.log(LogEvent("lastItem == null", null))
                        return
                    }
                    // The id and created time of the last item become the paging cursor for
                    // LoadMore.
                    val idCreated = getLastItem()!!.run { Pair(id, created) }
                    var moreIds: List<String>? = null
                    if (getLastItem() != null) {
                        val lastCreated = getLastItem()!!.created
                        val ids = ArrayList<String>()
                        var i = 0
                        // Collects the ids of every item that shares the last item's created time,
                        // walking from the end over the whole list, since forEach does not stop
                        // early. Example with perPageLimit 20: if the last three items share that
                        // time, exceptIdList holds those three ids, last first; if 20 share it,
                        // the result is null.
                        moreIds = run {
                            getItems().reversed().forEach { item ->
                                if (item.created == lastCreated) {
                                    ids.add(item.id)
                                }
                                // Once the page limit is reached no id list is sent
                                if (ids.size >= parameters.perPageLimit) {
                                    return@run null
                                }
                                if (++i < parameters.perPageLimit) {
                                    item.created.compareTo(lastCreated)
                                }
                            }
                            ids.toList()
                        }
                    } else {
                        crashlyticsController.log(LogEvent("lastItem == null", null))
                    }
                    // Queued on default with IO dispatch, like the other list-changing effects.
                    launchEffect(
                        LoadMore(
                            perPageLimit = parameters.perPageLimit,
                            lastItemId = idCreated.first,
                            lastItemCreated = idCreated.second,
                            exceptIdList = moreIds
                        ),
                        "default",
                        DispatcherType.IO
                    )
                }
            }
            is Reload -> {
                // Clears every deferred flag, since this reload supersedes whatever was recorded
                // while not ready. A complete reload clears the selection, while a partial one
                // sends TargetListAddRequest instead.
                cancel()
                isLoadingMore = false
                isRefreshing = false
                hasPendingUpdate = false
                if (event.completely) {
                    processIntent(TargetsSelectionNoneAction)
                } else {
                    processIntent(TargetListAddRequest)
                }
                // The first current item's id, or null for an empty or non-Success list, goes to
                // LoadInitial. It is read after the intent above has been processed.
                val targetId = if (getItems().isNotEmpty()) getItems()[0].id else null
                launchEffect(LoadInitial(targetId, parameters.perPageLimit), "default", DispatcherType.IO)
            }
            is ResetState -> {
                // A recorded deferred reload will refetch anyway, so this update is dropped rather
                // than marked.
                if (isLoadingMore || isRefreshing) {
                    return
                }
                // With work still pending in the scope, the update is only marked. showMessage
                // resends ResetState for any queue id other than first_load_cache while the mark
                // is set.
                if (scope.pending.size > 0) {
                    hasPendingUpdate = true
                    return
                }
                hasPendingUpdate = false
                sendIntent(TargetListAddRequest)
                // Requests following the previous one within 3 s are delayed
                var delayRequest = 0L
                if (lastRequestTime != null) {
                    // Example: a last launch at 10 000 ms and now at 12 000 ms gives 2 000 < 3000,
                    // so LoadUpdate waits 1000 ms. At 13 000 ms or later it starts at once.
                    if (Clock.System.now().toEpochMilliseconds() - lastRequestTime!! < 3000L) {
                        delayRequest = 1000L
                    }
                }
                // The time is recorded for every launch, delayed or not, so a steady stream of
                // updates keeps being delayed.
                lastRequestTime = Clock.System.now().toEpochMilliseconds()
                // Sends the id and updated time of every item currently held; with no items the
                // list is empty.
                launchIoEffect(
                    queueId = "update",
                    effect = LoadUpdate(delayRequest, getItems().map {
                        TargetIdUpdatedModel(
                            targetId = it.id,
                            updated = it.updated
                        )
                    })
                )
            }
            is UpdateTarget -> {
                // Refreshes one target through the same update queue as ResetState, with no delay
                // and without touching lastRequestTime or the deferred flags.
                sendIntent(TargetListAddRequest)
                val model = event.model
                launchIoEffect(
                    queueId = "update",
                    effect = LoadUpdate(
                        delayBeforeStart = 0L,
                        targetIdUpdatedList = listOf(
                            TargetIdUpdatedModel(
                                targetId = model.id,
                                updated = model.updated
                            )
                        )
                    )
                )
            }
            is TargetSubscriptionDisable2 -> {
                // Both subscription events send TargetListAddRequest first, then queue their
                // effect on default with IO dispatch.
                sendIntent(TargetListAddRequest)
                val targetModel = event.model
                launchEffect(
                    TargetSubscriptionDisable(
                        subscription = event.subscription,
                        model = targetModel
                    ),
                    "default",
                    DispatcherType.IO
                )
            }
            is TargetSubscriptionEnable2 -> {
                sendIntent(TargetListAddRequest)
                val targetModel = event.model
                launchEffect(
                    TargetSubscriptionEnable(
                        subscription = event.subscription,
                        model = targetModel
                    ),
                    "default",
                    DispatcherType.IO
                )
            }
            is Delete -> {
                sendIntent(TargetListAddRequest)
                // TargetDelete gets a snapshot of the current items along with the page limit and
                // the target id.
                launchEffect(
                    TargetDelete(
                        parameters.perPageLimit,
                        event.targetId,
                        getItems()
                    ),
                    "default",
                    DispatcherType.IO
                )
            }
            is ShowMessage -> {
                // The event is wrapped in an EventAction and dispatched rather than handled inside
                // the store.
                dispatchAction(EventAction(event, 12))
            }
            is ReloadOrSetRequireReload -> {
                // While not ready, the request is only recorded. A recorded complete reload is
                // never downgraded: partial then complete leaves isRefreshing true, but complete
                // then partial keeps the complete one.
                if (isReady) {
                    sendEvent(Reload(event.completely))
                } else if (!isRefreshing) {
                    isLoadingMore = !event.completely
                    isRefreshing = event.completely
                    hasPendingUpdate = false
                }
            }
            is UpdateTargetListEffect -> {
                // An update is skipped when a deferred reload is already recorded, since that
                // reload replaces it.
                if (!isLoadingMore && !isRefreshing) {
                    if (isReady) {
                        sendEvent(ResetState)
                    } else {
                        hasPendingUpdate = true
                    }
                }
            }
            is ApplyPending -> {
                // Replays deferred work in priority order: complete reload, then partial reload,
                // then update. Only one of them is sent.
                if (isRefreshing) {
                    sendEvent(Reload(true))
                } else if (isLoadingMore) {
                    sendEvent(Reload(false))
                } else if (hasPendingUpdate) {
                    sendEvent(ResetState)
                }
            }
            is SetImmediatelyLoadEnabled -> {
                // Enabling replays anything recorded while disabled. Disabling only stops later
                // requests from running at once.
                isReady = event.enabled
                if (isReady) sendEvent(ApplyPending)
            }
        }
    }

    override fun init() {}

    override fun render(effect: StoreEffect) {
        // Every effect reaching render must be a TargetedThrowable. Subtypes other than the two
        // below are ignored.
        val result = effect as TargetedThrowable
        when (result) {
            is TargetedFailure -> {
                // A failure shows its message, if it has one, and then reloads the whole list.
                result.message?.let { dispatchAction(MessageAction(it, 5)) }
                sendEvent(Reload(true))
            }
            is TargetedMessage -> {
                // A message result shows its text and refreshes only the affected target through
                // UpdateTarget.
                result.message?.let { dispatchAction(MessageAction(it, 6)) }
                sendEvent(UpdateTarget(result.model))
            }
        }
    }

    override fun handleError(throwable: Throwable) {
        // A handler throws these for a refusal the list handles itself (message, then reload or
        // update), so they go to render rather than to the crash log.
        if (throwable is TargetedThrowable) {
            render(throwable)
            return
        }
        // A SwitchableLogEntry is dropped silently: it is neither logged nor shown.
        if (throwable is SwitchableLogEntry) {
            return
        }
        // Any other throwable is logged with the class name and its message, and then an action is
        // dispatched.
        crashlyticsController.log(
            LogEvent(
                "${TargetListStore::class.simpleName}\n${throwable.message}",
                throwable
            )
        )
        dispatchAction(ProfileUpdateNameType(28))
    }

    override fun showMessage(queueId: String) {
        // first_load_cache chains LoadInitial from the first cached item. Every other queue id
        // only retries an update deferred by ResetState.
        when (queueId) {
            "first_load_cache" -> launchEffect(
                LoadInitial(
                    firstItemId = if (getItems().isNotEmpty()) getItems()[0].id else null,
                    perPageLimit = parameters.perPageLimit
                ),
                "default",
                DispatcherType.IO
            )
            else -> if (hasPendingUpdate) {
                sendEvent(ResetState)
            }
        }
    }

    override fun stop() {
        // Clearing the time means the first update after stop is not delayed.
        lastRequestTime = null
        super.stop()
    }

    /**
     * Returns an empty list unless state is Success, so callers cannot tell loading apart from an
     * empty result.
     */
    fun getItems(): List<TargetModel> {
        val value = state.value
        return if (value is Success) {
            value.modelList
        } else {
            emptyList()
        }
    }

    /**
     * The last item of getItems, or null when that list is empty.
     */
    private fun getLastItem(): TargetModel? {
        return getItems().run {
            if (isNotEmpty()) get(size - 1) else null
        }
    }
}
