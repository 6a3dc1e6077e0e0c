/*
 * Drives the target-setting screen: it obtains a TargetSettingsStore from Koin, with parameters
 * from MultiProvider, and follows the store's state. toResult turns each store state into a
 * TargetSettingSuccess or a TargetSettingLoading and passes it to an ActionCollector. User actions
 * go the other way as store actions: setEnabled dispatches SetTargetEnabled, and the kind-0
 * callback dispatches SetSetting. The store is released when the view model is cleared.
 */
package targetsetting

import org.koin.core.parameter.ParametersHolder

import android.app.Application
import cache.ItemCache
import com.ru.notifications.vk.core.model.diffutil.TargetSettingModelModelsComparator
import com.ru.notifications.vk.core.model.target.TargetModel
import com.ru.notifications.vk.core.model.targetsetting.TargetSettingTypeModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import diff.DiffHelper
import targetsettingdata.TargetSettingLoading
import targetsettingdata.TargetSettingResult
import targetsettingdata.TargetSettingSuccess
import targetsettings.Success
import targetsettings.TargetSettingsState
import app.data.mapping.ActionCollector
import app.data.mapping.MultiProvider
import app.dialog.MultiActionLambda
import app.targetsettings.items.TargetSettingBase
import org.koin.core.context.GlobalContext
import targetsettings.Init as InitSettings
import targetsettings.SetTargetEnabled
import targetsettings.TargetSettingsStore
import viewmodel.BaseViewModel

internal class TargetSettingViewModel(
    application: Application,
    val settingType: TargetSettingTypeModel,
    val targetModel: TargetModel
) : BaseViewModel(application) {

    val repository: TargetSettingsStore = GlobalContext.get().get(parameters = { MultiProvider(this, 14).invoke() as ParametersHolder })

    /**
     * The screen's state (ActionCollector kind 10 sets it). It starts as TargetSettingLoadingState.
     */
    val mutableState: MutableStateFlow<TargetSettingState> = MutableStateFlow(TargetSettingLoadingState)

    val state: StateFlow<TargetSettingState> = mutableState.asStateFlow()

    /** The store's one-off effects (errors, loading complete) for the screen. */
    val events: Flow<Any?> = repository.actionFlow

    val diffHelper = DiffHelper()

    val itemCache: ItemCache = ItemCache()

    val targetSettingComparator = TargetSettingModelModelsComparator()

    /**
     * The switch handler for the rows: invoking it with a setting model and a Boolean dispatches
     * SetSetting to the store.
     */
    val callback = TargetSettingCallback(viewModel = this, kind = 0)

    init {
        scopeProvider().scope.launch {
            // Every store state other than Success maps to TargetSettingLoading, so the result
            // falls back to loading whenever the store leaves Success.
            repository.state.map { (it as TargetSettingsState).toResult() }.collect(ActionCollector(10, this@TargetSettingViewModel))
        }
        // InitSettings is dispatched once per view model, right after the collector is launched.
        repository.dispatch(InitSettings)
    }

    override fun onCleared() {
        // Releases the store before the base class's own clearing runs.
        repository.release()
        super.onCleared()
    }

    // The store's settings as the screen's rows: a header per subscription, a switch per event type.
    private fun TargetSettingsState.toResult(): TargetSettingResult = when (this) {
        is Success -> TargetSettingSuccess(
            saveAvailable,
            modelList.map { MultiActionLambda(this@TargetSettingViewModel, 19)(it) as TargetSettingBase },
            isRefreshing,
        )
        else -> TargetSettingLoading
    }

    fun setEnabled(switchState: Boolean) {
        // Only dispatches the action, and the new state reaches the screen through the collector
        // started in init.
        repository.dispatch(SetTargetEnabled(switcherState = switchState))
    }
}
