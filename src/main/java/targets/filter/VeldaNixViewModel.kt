package targets.filter

import android.app.Application
import app.common.view.AppUtils
import app.data.mapping.ActionCollector
import app.di6.FilterArgs
import callbacks.ViewModelCallbacks
import com.ru.notifications.vk.core.model.diffutil.VeldaNixItemModelModelsComparator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import targetfilter.BalanceReplenishmentContinuation
import app.history.state.SetImmediatelyLoadEnabledState
import app.history.state.TargetFilterViewModel
import diff.DiffHelper
import historyfilter.HistoryFilterLoadingState
import historyfilter.HistoryFilterState
import viewmodel.BaseViewModel

/**
 * pos and list are not kept here. They reach the store only through FilterArgs.
 */
class VeldaNixViewModel(application: Application, pos: Int, list: List<String>) :
    BaseViewModel(application) {

    val repository: TargetFilterViewModel = (AppUtils.getKoin().c as m10.a_2).d.a(
        TargetFilterViewModel::class,
        null,
        FilterArgs(pos, list, 1)
    ) as TargetFilterViewModel
    /**
     * The screen's state, set by ActionCollector (kind 18). It starts at HistoryFilterLoadingState.
     */
    val mutableState = MutableStateFlow<HistoryFilterState>(HistoryFilterLoadingState)
    val state = mutableState.asStateFlow()
    val diffHelper = DiffHelper()
    val filterComparator = VeldaNixItemModelModelsComparator()
    val diffCallback: ViewModelCallbacks = ViewModelCallbacks(this, 4)

    init {
        scopeHolder().scope.launch {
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

    fun applyFilter(flag: Boolean) {
        // Only dispatches the flag to the store. No local state changes here.
        repository.dispatch(SetImmediatelyLoadEnabledState(flag))
    }
}
