package app.history.ui

import android.app.Application
import android.view.View
import app.base.BaseViewModel
import app.cache.HistoryCache
import app.history.items.ClickableHistoryItem
import app.history.items.HistoryBaseItem
import app.history.state2.FirstLoad
import app.history.state2.HistoryActor
import app.history.state2.SetImmediatelyLoadEnabled
import app.history.state2.ShowMessage
import app.observe.HistoryStateCollector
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
    val lazyDependencyA by lazy(LazyThreadSafetyMode.NONE, HistoryViewModelInitializer(this, 0))

    val router by lazy(LazyThreadSafetyMode.NONE, HistoryViewModelInitializer(this, 1))

    val cache = HistoryCache()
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
        getStore().close()
        super.onCleared()
    }

    fun loadHistory(
        historyCacheParametersModel: HistoryCacheParametersModel,
        historyGetParametersModel: HistoryApiParametersModel,
        historyGetDeleteParametersModel: HistoryApiParametersModel
    ) {
        // Each call launches another collector on the store state, so calling loadHistory twice
        // collects twice.
        scopeProvider().scope.launch {
            getStore().stateFlowHolder.collect(HistoryStateCollector(this@HistoryViewModel, 1))
        }
        getStore().sendIntent(
            FirstLoad(historyCacheParametersModel, historyGetParametersModel, historyGetDeleteParametersModel)
        )
    }

    fun setRefreshing(isRefreshing: Boolean) {
        getStore().sendIntent(SetImmediatelyLoadEnabled(isImmediatelyLoadEnabled = isRefreshing))
    }

    fun setQuery(query: String) {
        getStore().sendIntent(ShowMessage(query = query))
    }

    /**
     * isCacheItemSame backs comparator; isSameItem and isSameContent back areItemsTheSame and
     * areContentsTheSame.
     */
    abstract fun isCacheItemSame(item: ClickableHistoryItem, newModel: HistoryItemModel): Boolean

    abstract fun isSameContent(oldModel: HistoryItemModel, newModel: HistoryItemModel): Boolean

    abstract fun isSameItem(oldModel: HistoryItemModel, newModel: HistoryItemModel): Boolean

    abstract fun getStore(): HistoryActor

    abstract fun mapItem(
        model: HistoryItemModel,
        onHistoryClick: (HistoryModel) -> Unit,
        onViewClick: (View, HistoryItemModel) -> Unit
    ): HistoryBaseItem
}
