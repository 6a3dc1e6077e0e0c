/*
 * Holds the detail-screen state for one target. A Koin-resolved TargetStore emits results, and a
 * StateObserver started in init maps them through ActionCollector kind 0 into the view model's
 * TargetDetailState. Derived flows expose the rows and the refresh indicator, and user actions go
 * back to the store as dispatched events.
 */
package app.data.mapping

import android.app.Application
import viewmodel.BaseViewModel
import app.targets2.ReloadEvent
import kotlinx.coroutines.flow.map
import com.ru.notifications.vk.core.model.diffutil.TalreLorItemModelModelsComparator
import com.ru.notifications.vk.core.model.diffutil.TargetModelModelsComparator
import com.ru.notifications.vk.core.model.target.TargetModel
import diff.DiffHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import targetdata.LoadTargetDetail
import app.targets2.TargetStore
import targetdata.ToggleTarget

class TargetViewModel(application: Application, val targetModel: TargetModel) : BaseViewModel(application) {

    /**
     * The store is resolved from Koin's global context with targetModel as its parameter. It is
     * ready before init runs because property initializers come first.
     */
    internal val store: TargetStore = GlobalContext.get().get<TargetStore> {
        parametersOf(targetModel)
    }
    /**
     * Starts as the loading state, so isRefreshing reports true until the first content state
     * arrives.
     */
    val mutableState = MutableStateFlow<TargetDetailState>(TargetDetailLoadingState)
    val state = mutableState.asStateFlow()
    val diffHelper = DiffHelper()
    val targetComparator = TargetModelModelsComparator()
    val detailedComparator = TalreLorItemModelModelsComparator()

    init {
        scopeProvider().scope.launch { StateObserver(this@TargetViewModel).run() }
        store.dispatch(LoadTargetDetail)
    }

    override fun onCleared() {
        // The store is stopped before the base class clears, which ends its work for this screen.
        store.stop()
        super.onCleared()
    }

    fun onToggle(isChecked: Boolean) {
        store.dispatch(ToggleTarget(isChecked))
    }

    /** The rows the screen lists: the target's header row and a header/value row per datum (CursorMapper kind 0). */
    val items = state.map { (it as? TargetDetailContentState)?.items?.map(CursorMapper(0)) ?: emptyList() }

    val isRefreshing = state.map {
        // True while loading or while a content state has isRefreshing set; an error state gives
        // false.
        it is TargetDetailLoadingState || (it as? TargetDetailContentState)?.isRefreshing == true
    }

    /** Pull to refresh: the target is asked of the server again. */
    fun onRefresh() {
        store.dispatch(ReloadEvent(refresh = false))
    }
}
