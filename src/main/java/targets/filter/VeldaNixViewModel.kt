package targets.filter

import android.app.Application
import app.common.view.AppUtils
import app.data.mapping.ActionCollector
import org.koin.core.parameter.parametersOf
import callbacks.ViewModelCallbacks
import com.ru.notifications.vk.core.model.diffutil.VeldaNixItemModelModelsComparator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import app.history.state.ApplyTargetsEvent
import app.history.state.LoadMoreRequest
import app.history.state.ReloadSelectedTargets
import kotlinx.coroutines.launch
import app.history.state.FirstLoad as BalanceReplenishmentContinuation
import app.history.state.SetImmediatelyLoadEnabledState
import app.history.state.TargetFilterViewModel
import diff.DiffHelper
import historyfilter.HistoryFilterLoadingState
import historyfilter.HistoryFilterState
import viewmodel.BaseViewModel

/**
 * pos and list are not kept here. They reach the store only as Koin parameters.
 */
class VeldaNixViewModel(application: Application, pos: Int, list: List<String>) :
    BaseViewModel(application) {

    val repository: TargetFilterViewModel = AppUtils.getKoinApp().get<TargetFilterViewModel>(
        TargetFilterViewModel::class,
        null,
        { parametersOf(pos, list) }
    ) as TargetFilterViewModel
    /**
     * The screen's state, set by ActionCollector (kind 18). It starts at HistoryFilterLoadingState.
     */
    val mutableState = MutableStateFlow<HistoryFilterState>(HistoryFilterLoadingState)
    val state = mutableState.asStateFlow()
    val diffHelper = DiffHelper()
    val filterComparator = VeldaNixItemModelModelsComparator()
    val diffCallback: ViewModelCallbacks = ViewModelCallbacks(this, 4)
    /**
     * The chosen target ids the store hands back for the screen to return.
     */
    val results = repository.actionFlow.filterIsInstance<ApplyTargetsEvent>().map { it.targets }

    init {
        scopeProvider().scope.launch {
            repository.state.collect(
                ActionCollector(this@VeldaNixViewModel, 18)
            )
        }
        // Runs once per view model instance, right after the collector is launched.
        repository.dispatch(BalanceReplenishmentContinuation)
    }

    override fun onCleared() {
        // The store is released before the base class clears its scope.
        repository.release()
        super.onCleared()
    }

    fun loadMore() = repository.dispatch(LoadMoreRequest)

    // The store turns the selected rows into the id list it hands back (results).
    fun saveFilter() = repository.dispatch(ReloadSelectedTargets)

    // Clearing the filter hands back no ids, so every target is shown.
    fun resetFilter() = repository.dispatchAction(ApplyTargetsEvent(null))

    fun applyFilter(flag: Boolean) {
        // Only dispatches the flag to the store. No local state changes here.
        repository.dispatch(SetImmediatelyLoadEnabledState(flag))
    }
}
