package app.history.ui

import android.app.Application
import android.view.View
import viewmodel.BaseViewModel
import app.cache.HistoryCache
import app.history.items.ClickableHistoryItem
import app.history.items.HistoryBaseItem
import ui.binding.BaseViewBindingItem
import app.history.state2.FirstLoad
import app.history.state2.HistoryActor
import app.history.state2.SetImmediatelyLoadEnabled
import app.history.state2.ShowMessage
import android.os.Bundle
import app.history.event.DeleteHistoryEvent
import app.history.state2.DeleteItemRequest
import app.history.state2.LoadMoreTrigger
import app.history.state2.RefreshRequest
import app.history.state2.SetApiParameters
import app.history.state2.Success
import app.observe.HistoryStateCollector
import com.ru.notifications.vk.feature.veldanix.presentation.fragment.VeldaNixFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import diff.DiffHelper
import history.HistoryLoadingState
import history.HistoryScreenState
import com.ru.notifications.vk.core.model.HistoryItemModel
import com.ru.notifications.vk.core.model.HistoryModel
import com.ru.notifications.vk.core.model.diffutil.DateHistoryModelModelsComparator
import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel
import com.ru.notifications.vk.core.model.history.HistoryCacheParametersModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

abstract class HistoryViewModel(application: Application) : BaseViewModel(application) {
    /**
     * LazyThreadSafetyMode.NONE has no synchronization, so first access must stay on one thread.
     */
    val lazyDependencyA by lazy(LazyThreadSafetyMode.NONE, HistoryViewModelInitializer<Flow<Any?>>(this, 0))

    val router by lazy(LazyThreadSafetyMode.NONE, HistoryViewModelInitializer<Flow<ViewState>>(this, 1))

    val cache = HistoryCache()

    /** The list state ActionCollector (kind 1) builds, with the diff it keeps rows through. */
    val mutableState = MutableStateFlow<HistoryScreenState>(HistoryLoadingState(null))
    val state = mutableState.asStateFlow()
    val diffHelper = DiffHelper()
    val dateComparator = DateHistoryModelModelsComparator()

    val historyFlow get() = _historyFlow
    /**
     * No replay and no buffer: emit suspends until every subscriber takes the value, and a value
     * emitted with no subscriber is lost.
     */
    private val _historyFlow = MutableSharedFlow<HistoryModel>()
    val historyStateFlow get() = _historyStateFlow
    private val _historyStateFlow = _historyFlow.asSharedFlow()

    /**
     * Launched because emit suspends while the listener is called from non-suspending code.
     */
    val historyClickListener: (HistoryModel) -> Unit = { model ->
        scopeProvider().scope.launch { _historyFlow.emit(model) }
    }

    val clickFlow get() = _clickFlow
    private val _clickFlow = MutableSharedFlow<Pair<View, HistoryItemModel>>()
    val clickStateFlow get() = _clickStateFlow
    private val _clickStateFlow = _clickFlow.asSharedFlow()

    val clickFromListener: (View, HistoryItemModel) -> Unit = { view, model ->
        scopeProvider().scope.launch { _clickFlow.emit(view to model) }
    }

    /**
     * Final so that subclasses cannot skip closing the store.
     */
    final override fun onCleared() {
        store.stop()
        super.onCleared()
    }

    fun loadHistory(
        historyCacheParametersModel: HistoryCacheParametersModel?,
        historyGetParametersModel: HistoryApiParametersModel?,
        historyGetDeleteParametersModel: HistoryApiParametersModel?
    ) {
        // Each call launches another collector on the store state, so calling loadHistory twice
        // collects twice.
        scopeProvider().scope.launch {
            store.state.collect(HistoryStateCollector(this@HistoryViewModel, 1))
        }
        apiParameters = historyGetParametersModel
        store.sendEvent(
            FirstLoad(historyCacheParametersModel, historyGetParametersModel, historyGetDeleteParametersModel)
        )
    }

    fun setActive(isRefreshing: Boolean) {
        store.sendEvent(SetImmediatelyLoadEnabled(isRefreshing))
    }

    /**
     * The rows of the list: the store's date headers and items, each mapped to its list item.
     */
    val items get() = _items
    private val _items = MutableStateFlow<List<HistoryBaseItem>>(emptyList())

    /**
     * The row after the list while a further page may follow (a loading row); null: none.
     */
    val footer = MutableStateFlow<BaseViewBindingItem?>(null)

    fun setFooter(item: BaseViewBindingItem) {
        footer.value = item
    }

    fun removeFooter() {
        footer.value = null
    }

    /**
     * Target ids (null: all targets) whose history the user asked to delete; the screen asks
     * for a confirmation before the delete goes to the store.
     */
    val deleteRequests get() = _deleteRequests
    private val _deleteRequests = MutableSharedFlow<String>()

    val actions = Actions()

    /**
     * Takes what the screen's dialogs confirmed.
     */
    inner class Actions {
        fun dispatch(event: DeleteHistoryEvent) {
            store.sendEvent(DeleteItemRequest(event.uid))
        }
    }

    fun refresh() {
        store.sendEvent(RefreshRequest)
    }

    fun loadMore() {
        store.sendEvent(LoadMoreTrigger)
    }

    fun requestDelete(targetId: String) {
        scopeProvider().scope.launch { _deleteRequests.emit(targetId) }
    }

    /**
     * The targets filter returned its choice: a null array clears the filter (the cached list of
     * all targets), otherwise the server is asked for the chosen targets only. The shown rows stay
     * until the new first page replaces them (not a complete reload, whose loading state would drop
     * the filter flag that the store sets beside it).
     */
    fun onFilterResult(bundle: Bundle) {
        val ids = bundle.getStringArray(VeldaNixFragment.RESULT_DATA_KEY)?.toList()
        apiParameters = ids?.let { filterParameters(it) }
        store.sendEvent(SetApiParameters(apiParameters, ids == null, true, false))
    }

    /**
     * The request parameters the list is loaded with now (the chosen targets); null: all targets.
     */
    var apiParameters: HistoryApiParametersModel? = null
        private set

    /**
     * The request parameters of this history narrowed to the given targets.
     */
    open fun filterParameters(targetIds: List<String>): HistoryApiParametersModel? = null

    /**
     * Called with each state of the store.
     */
    internal fun onStoreState(state: Any?) {
        if (state is Success) {
            _items.value = state.modelList.filterIsInstance<HistoryModel>().map { modelMapper(it) }
        }
    }

    fun setQuery(query: String) {
        store.sendEvent(ShowMessage(message = query))
    }

    /**
     * isCacheItemSame backs comparator; areItemsTheSame and areContentsTheSame back the list diff.
     */
    abstract fun isCacheItemSame(item: ClickableHistoryItem, newModel: HistoryItemModel): Boolean

    abstract fun areContentsTheSame(oldModel: HistoryItemModel, newModel: HistoryItemModel): Boolean

    abstract fun areItemsTheSame(oldModel: HistoryItemModel, newModel: HistoryItemModel): Boolean

    internal abstract val store: HistoryActor

    abstract fun mapItem(
        model: HistoryItemModel,
        onHistoryClick: (HistoryModel) -> Unit,
        onViewClick: (View, HistoryItemModel) -> Unit
    ): HistoryBaseItem
}
