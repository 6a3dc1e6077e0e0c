package actionhistory

import android.app.Application
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.actionhistory3.ActionHistoryToTargetsFilterArgs
import app.history.cache.ActionHistoryAdapter
import app.history.state2.Loading
import app.history.state2.Success
import com.ru.notifications.vk.core.model.actionhistory.ActionHistoryListGetApiParametersModel
import com.ru.notifications.vk.core.model.history.HistoryApiParametersModel
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.feature.action.history.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * View model of the action history screen: the history of all targets (tab) or of [targetModel]
 * (a target's action card), loaded by the action history store. It adds what the screen's
 * toolbar shows and does: the delete and filter items, the settings alert, copied links and the
 * ways out to the targets filter and the notification settings.
 */
class ActionHistoryViewModel(
    application: Application,
    private val targetModel: TargetModel?,
) : ActionHistoryAdapter(application, 20, targetModel, targetModel == null, targetModel == null) {

    /** True while the shown history may be deleted (the delete item replaces the filter item). */
    val hasCheckedItems get() = _hasCheckedItems.asStateFlow()
    private val _hasCheckedItems = MutableStateFlow(false)

    /** True while a loaded list is shown: the filter item shows beside delete (as ActionHistoryStateCollector shows it). */
    val hasFilterItem get() = _hasFilterItem.asStateFlow()
    private val _hasFilterItem = MutableStateFlow(false)

    /** True while the notification settings need the user's attention. */
    val hasFilterAlert get() = _hasFilterAlert.asStateFlow()
    private val _hasFilterAlert = MutableStateFlow(false)

    /** Texts (links) to put on the clipboard. */
    val copyEvents get() = _copyEvents.asSharedFlow()
    private val _copyEvents = MutableSharedFlow<String>()

    /** Where the screen is to go next. */
    val navigationEvents get() = _navigationEvents.asSharedFlow()
    private val _navigationEvents = MutableSharedFlow<NavDirections>()

    /** The targets the list is narrowed to; null: all targets. */
    private var filterTargetIds: List<String>? = null

    init {
        scopeProvider().scope.launch {
            store.state.collect { state ->
                when (state) {
                    is Success -> {
                        _hasCheckedItems.value = state.deleteHistoryVisible
                        _hasFilterItem.value = true
                        _hasFilterAlert.value = state.notificationSettingsAlert
                    }
                    is Loading -> {
                        _hasFilterAlert.value = state.notificationSettingsAlert
                        _hasFilterItem.value = false
                    }
                }
            }
        }
    }

    fun onFilterTargetsClick() {
        scopeProvider().scope.launch {
            _navigationEvents.emit(ActionHistoryToTargetsFilterArgs(filterTargetIds?.toTypedArray()))
        }
    }

    fun onSettingsClick() {
        scopeProvider().scope.launch {
            _navigationEvents.emit(ActionOnlyNavDirections(R.id.action_actionHistoryFragment_to_notificationSettingsFragment))
        }
    }

    /**
     * Asks to delete the shown history: the target's, or all targets' on the tab.
     */
    fun onDeleteClick() {
        requestDelete(targetModel?.id ?: "")
    }

    fun copy(text: String) {
        scopeProvider().scope.launch { _copyEvents.emit(text) }
    }

    override fun filterParameters(targetIds: List<String>): HistoryApiParametersModel {
        filterTargetIds = targetIds
        return ActionHistoryListGetApiParametersModel(targetIds.map { it.toLong() })
    }
}
