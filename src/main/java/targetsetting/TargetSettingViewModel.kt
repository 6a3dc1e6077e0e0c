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
import kotlinx.coroutines.launch
import app.data.mapping.ActionCollector
import app.data.mapping.MultiProvider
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

    /**
     * The store is resolved from Koin's global context, with this view model passed to it through
     * MultiProvider as its parameters.
     */
    val repository: TargetSettingsStore = GlobalContext.get().get(parameters = { MultiProvider(this, 14).invoke() as ParametersHolder })

    /**
     * The state is typed Any, so consumers must check the concrete class. It starts as
     * TargetSettingLoading.
     */
    val mutableState: MutableStateFlow<Any> = MutableStateFlow(TargetSettingLoading)

    val state: StateFlow<Any> = mutableState.asStateFlow()

    val itemCache: ItemCache = ItemCache()

    val targetSettingComparator = TargetSettingModelModelsComparator()

    /**
     * A single kind-0 callback is kept so that switch changes are sent as SetSetting through this
     * store.
     */
    val callback = TargetSettingCallback(viewModel = this, kind = 0)

    init {
        scopeProvider().scope.launch {
            repository.state.collect(ActionCollector(10, this@TargetSettingViewModel))
        }
        // Sent after the settings collector is launched.
        repository.dispatch(InitSettings)
    }

    override fun onCleared() {
        repository.release()
        super.onCleared()
    }

    fun setEnabled(switchState: Boolean) {
        repository.dispatch(SetTargetEnabled(switcherState = switchState))
    }
}
