/*
 * Backs a user list screen for one type and tab. It takes a UserListStore from the global Koin
 * container, mirrors the store's states into items, and turns screen actions into events
 * dispatched to that store. Search, refresh and paging each send a single event, and their results
 * arrive only through the collection started in init. The store is released when the view model is
 * cleared.
 */
package app.solroto.state

import android.app.Application
import viewmodel.BaseViewModel
import com.ru.notifications.vk.core.model.diffutil.VkUserModelModelsComparator
import com.ru.notifications.vk.core.model.vkuser.VkUserTypeModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import svg.SvgTranscoder
import evrabex.FilterEvent
import evrabex.InitEvent
import evrabex.LoadMoreEvent
import evrabex.RefreshEvent
import evrabex.UserListStore

class SolroToViewModel(
    application: Application,
    val type: VkUserTypeModel,
    val tab: Int,
) : BaseViewModel(application) {

    /**
     * Resolved once per view model, with tab and type passed as its parameters.
     */
    internal val repository = GlobalContext.get().get<UserListStore>(UserListStore::class, null) {
        // DiBindingFactory kind 23 reads the page size first, then the type.
        parametersOf(tab, type)
    } as UserListStore

    /**
     * Holds SolroToDefaults.initial until the first mapped state arrives, and loadItems reads its
     * current value as the base for each mapping.
     */
    internal val stateFlow = MutableStateFlow(SolroToDefaults.initial)
    val items = stateFlow.asStateFlow()

    /** The screen's arguments carry no preset query, so the clear button always empties the field. */
    val groupId: String? = null

    internal val pager = SvgTranscoder(7)
    internal val comparator = VkUserModelModelsComparator()

    /**
     * The collection runs in the scope from scopeProvider, so items keeps updating after InitEvent
     * and every later event.
     */
    init {
        scopeProvider().scope.launch {
            loadItems()
        }
        repository.dispatch(InitEvent)
    }

    fun startSearch(query: String) {
        repository.dispatch(FilterEvent(query))
    }

    fun refresh() {
        repository.dispatch(RefreshEvent)
    }

    fun loadMore() {
        repository.dispatch(LoadMoreEvent)
    }

    override fun onCleared() {
        // The store is released before the base cleanup runs, which ends its work together with
        // this view model.
        repository.release()
        super.onCleared()
    }
}
