/*
 * Store for a paged, selectable list of target items: it starts three collectors at construction
 * and turns StoreEvents into intents and effects. FirstLoad launches CacheLoad under the
 * first_load_cache queue id, and showMessage launches Load for that id. ReloadState reloads from
 * the first item, and LoadMoreRequest pages on from the last one. Items are not kept in a field
 * but read again from stateFlow, and only a Success state yields any. Two flags decide whether a
 * reload request runs now or waits until immediate loading is enabled again.
 */
package app.history.state

import app.jobs.DispatcherType
import app.reducers.ReducerDispatcher
import app.reducers.StoreException
import app.store.BaseStore
import app.store.StoreEffect
import app.store.StoreError
import app.store.StoreEvent
import account.data.AuthorizationController
import account.data.TaskDispatcher
import crashlytics.CrashlyticsController
import com.ru.notifications.vk.core.model.VeldaNixItemModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import log.SwitchableLogEntry

/**
 * A null reducers argument becomes an empty list, while a null reducerDispatcher makes the !!
 * throw during construction; the initial LoadingState flag is true only when parameters.modelList
 * has entries.
 */
class TargetFilterViewModel(
    ioCoroutineDispatcher: CoroutineDispatcher,
    reducers: List<*>?,
    reducerDispatcher: ReducerDispatcher?,
    authorizationController: AuthorizationController,
    taskController: TaskDispatcher,
    private val crashlyticsController: CrashlyticsController,
    private val parameters: ModelPage
) : BaseStore(
    ioCoroutineDispatcher,
    reducers.orEmpty(),
    reducerDispatcher!!,
    LoadingState(
        parameters.modelList.isNullOrEmpty()
            .not()
    )
) {

    /**
     * Set when a reload request arrives while selectionActive is false, so a reload is owed;
     * ReloadIfRequired acts on it and the ReloadState handler clears it.
     */
    private var loadingMore = false
    /**
     * When true, ReloadOrSetRequireReload reloads at once instead of deferring; only
     * SetImmediatelyLoadEnabledState changes it after construction.
     */
    private var selectionActive = false

    init {
        // Starts three collectors on scope.defaultScope, each holding this store; the first two
        // use the authorization controller and the third the task dispatcher.
        scope.defaultScope.launch(
            block = CollectHistoryFilterSuspend(
                authorizationController = authorizationController,
                viewModel = this
            )
        )
        scope.defaultScope.launch(
            block = CollectSearchSuspend(
                authorizationController = authorizationController,
                viewModel = this
            )
        )
        scope.defaultScope.launch(
            block = CollectFilterSuspend(
                taskDispatcher = taskController,
                viewModel = this
            )
        )
        selectionActive = true
    }

    override fun init() {
    }

    override fun handleEvent(event: StoreEvent) {

        when (event) {
            is FirstLoad -> {

                cancel()

                processIntent(
                    ModelListLoading(
                        parameters.modelList.isNullOrEmpty()
                            .not()
                    )
                )

                // Queued under first_load_cache, the id that showMessage matches to launch Load.
                launchIoEffect(
                    queueId = "first_load_cache",
                    effect = CacheLoad(
                        initialSelectedTargetIdList = parameters.modelList as List<String>?
                    )
                )
            }

            is ReloadState -> {
                cancel()
                // Every reload clears the owed-reload flag, whether it was requested directly or
                // through ReloadIfRequired.
                loadingMore = false
                // A complete reload returns to the loading state, and a partial one dispatches
                // HistoryFilterPageAction instead; ReloadIfRequired and ReloadOrSetRequireReload
                // always send the partial form.
                if (event.completely) {
                    processIntent(
                        ModelListLoading(
                            parameters.modelList.isNullOrEmpty().not()
                        )
                    )
                } else {
                    processIntent(HistoryFilterPageAction)
                }
                launchEffect(
                    effect = Load(
                        perPageLimit = parameters.perPageLimit,
                        firstItemId = if (selectedItems.isNotEmpty()) {
                            selectedItems[0].targetBriefModel.id
                        } else {
                            null
                        },
                        initialSelectedTargetIdList = parameters.modelList as List<String>?
                    ),
                    "default",
                    DispatcherType.IO
                )
            }

            is LoadMoreRequest -> {
                val s = stateFlow.value
                if (s is Success && !s.isLoading) return

                // With no loaded item there is no anchor for the next page, so the request is
                // reported and dropped.
                if (lastItem == null) {
                    // нужна информация по последнему загруженному объекту
                    crashlyticsController.recordException(
                        StoreException(
                            message = "lastItem == null",
                            throwable = null
                        )
                    )
                    return
                }

                val lastLoadedItem = lastItem!!

                // ids of the already loaded items that share the last item's date;
                // null once the page limit is reached
                val previouslyLoadedList: List<String>? = if (lastItem != null) {
                    val lastDate = lastItem!!.targetBriefModel.created
                    val ids = ArrayList<String>()
                    var index = 0
                    var limitReached = false
                    // Example with perPageLimit 20: if the last three items share one created
                    // value, exceptIdList holds those three ids, and if twenty share it the result
                    // is null; with perPageLimit 0 and any item loaded, the first pass already
                    // reaches the limit.
                    for (item in selectedItems.reversed()) {
                        if (item.targetBriefModel.created == lastDate) {
                            ids.add(item.targetBriefModel.id)
                        }
                        if (ids.size >= parameters.perPageLimit) {
                            limitReached = true
                            break
                        }
                        if (++index < parameters.perPageLimit) {
                            item.targetBriefModel.created.compareTo(lastDate)
                        }
                    }
                    if (limitReached) null else ids.toList()
                } else {
                    crashlyticsController.recordException(
                        StoreException(
                            message = "lastItem == null",
                            throwable = null
                        )
                    )
                    null
                }

                // The next page is anchored at the last item's id and created value, and
                // exceptIdList names the ids at that same created value.
                launchEffect(
                    effect = LoadMore(
                        perPageLimit = parameters.perPageLimit,
                        lastItemId = lastLoadedItem.targetBriefModel.id,
                        lastItemCreated = lastLoadedItem.targetBriefModel.created,
                        exceptIdList = previouslyLoadedList,
                        initialSelectedTargetIdList = parameters.modelList as List<String>?
                    ),
                    "default",
                    DispatcherType.IO
                )
            }

            is SetTargetSelected -> {
                // Selection is forwarded as an intent under tag_user_actions, the same key that
                // ReloadSelectedTargets uses for MakeTargetIdList.
                dispatchIntent(intent = SetTargetSelectedEffect(
                    targetId = event.targetId,
                    selected = event.selected
                ), key = "tag_user_actions", DispatcherType.DEFAULT)
            }

            is ReloadSelectedTargets -> {
                cancel()
                // The list is read before the loading state is dispatched, which another thread
                // may reduce at once and so empty selectedItems.
                val items = selectedItems

                processIntent(
                    ModelListLoading(
                        parameters.modelList.isNullOrEmpty()
                            .not()
                    )
                )

                // Uses the items captured above, not the state left after the loading intent.
                launchEffect(
                    effect = MakeTargetIdList(
                        initialSelectedTargetIdList = parameters.modelList as List<String>?,
                        veldaNixItemModelList = items
                    ),
                    "tag_user_actions",
                    DispatcherType.DEFAULT
                )
            }

            is SetImmediatelyLoadEnabledState -> {
                // Turning immediate loading back on runs, through ReloadIfRequired, any reload
                // that was deferred while it was off.
                selectionActive = event.enabled
                if (selectionActive) {
                    sendEvent(ReloadIfRequired.instance)
                }
            }

            is ReloadIfRequired -> {
                if (loadingMore) {
                    sendEvent(ReloadState(false))
                }
            }

            is ReloadOrSetRequireReload -> {
                // Example: while selectionActive is false, three such requests only set
                // loadingMore, and a single partial ReloadState follows once
                // SetImmediatelyLoadEnabledState(true) arrives.
                if (selectionActive) {
                    sendEvent(ReloadState(false))
                } else {
                    loadingMore = true
                }
            }
        }

    }

    override fun render(effect: StoreEffect) {
    }

    fun handleStoreError(throwable: StoreError) {
    }

    override fun handleError(throwable: Throwable) {

        // SwitchableLogEntry errors are dropped without a report or a state change.
        if (throwable is SwitchableLogEntry) {
            return
        } else {
            crashlyticsController.recordException(
                StoreException(
                    "${TargetFilterViewModel::class.simpleName}\n${throwable.message}",
                    throwable
                )
            )
            // Sets the error state, which also ends the pull-to-refresh indicator.
            processIntent(HistoryFilterClearAction.instance)
        }
    }

    override fun showMessage(queueId: String) {
        // Only first_load_cache is handled, and its Load matches the one built by ReloadState;
        // other queue ids do nothing.
        when (queueId) {
            "first_load_cache" -> {
                launchEffect(
                    effect = Load(
                        perPageLimit = parameters.perPageLimit,
                        firstItemId = if (selectedItems.isNotEmpty()) {
                            selectedItems[0].targetBriefModel.id
                        } else {
                            null
                        },
                        initialSelectedTargetIdList = parameters.modelList as List<String>?
                    ),
                    "default",
                    DispatcherType.IO
                )
            }
        }
    }

    /**
     * Read again from stateFlow on every access, so two reads in one handler can see different
     * states; any state other than Success gives an empty list.
     */
    private val selectedItems: List<VeldaNixItemModel>
        get() {
            val value = stateFlow.value
            return if (value is Success) {
                value.modelList as List<VeldaNixItemModel>
            } else {
                emptyList()
            }
        }

    /**
     * Last element of selectedItems, or null when the state is not Success or its list is empty.
     */
    private val lastItem: VeldaNixItemModel?
        get() {
            return if (selectedItems.isNotEmpty()) {
                selectedItems[selectedItems.size - 1]
            } else {
                null
            }
        }

}
