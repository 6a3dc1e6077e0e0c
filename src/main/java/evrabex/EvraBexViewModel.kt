package evrabex

import android.app.Application
import app.data.mapping.ActionCollector
import com.ru.notifications.vk.core.model.diffutil.VkUserModelModelsComparator
import com.ru.notifications.vk.core.model.vkuser.VkUserTypeModel
import diff.DiffHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import viewmodel.BaseViewModel
import vkusersdata.EvraBexLoading
import vkusersdata.EvraBexResult
import vkusersdata.EvraBexSuccess

/**
 * View model of the VK user picker (EvraBexFragment): the users of [type] (the account's friends or
 * all VK users) that match the typed query, through UserListStore.
 */
class EvraBexViewModel(
    application: Application,
    val type: VkUserTypeModel,
) : BaseViewModel(application) {

    internal val repository: UserListStore = GlobalContext.get().get { parametersOf(type) }

    /** The screen's state (ActionCollector kind 12 sets it). */
    val mutableState: MutableStateFlow<EvraBexViewState> = MutableStateFlow(EvraBexLoadingState)

    val state: StateFlow<EvraBexViewState> = mutableState.asStateFlow()

    /** The store's one-off effects (a failed load, a reset list) for the screen. */
    val events: Flow<Any?> = repository.actionFlow

    val diffHelper = DiffHelper()

    val userComparator = VkUserModelModelsComparator()

    /** The screen's arguments carry no preset query, so the clear button always empties the field. */
    val groupId: String? = null

    init {
        scopeProvider().scope.launch {
            repository.state.map { (it as PaginatedListState).toResult() }
                .collect(ActionCollector(12, this@EvraBexViewModel))
        }
        // Sent after the state collector is launched.
        repository.dispatch(InitEvent)
    }

    private fun PaginatedListState.toResult(): EvraBexResult = when (this) {
        is SuccessState -> EvraBexSuccess(query, modelList, isRefreshing, isLoading)
        else -> EvraBexLoading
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
        repository.release()
        super.onCleared()
    }
}
