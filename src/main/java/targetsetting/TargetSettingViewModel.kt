package targetsetting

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
import targetsettings.InitSettings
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
    val repository: TargetSettingsStore = GlobalContext.get().get(parameters = MultiProvider(this, 14))

    /**
     * The state is typed Any, so consumers must check the concrete class. It starts as
     * TargetSettingLoading.
     */
    private val mutableState: MutableStateFlow<Any> = MutableStateFlow(TargetSettingLoading)

    val state: StateFlow<Any> = mutableState.asStateFlow()

    val itemCache: ItemCache = ItemCache()

    val targetSettingComparator = TargetSettingModelModelsComparator()

    /**
     * A single kind-0 callback is kept so that switch changes are sent as SetSetting through this
     * store.
     */
    val callback = TargetSettingCallback(viewModel = this, kind = 0)

    init {
        scopeHolder().scope.launch {
            repository.settingsFlow.collect(ActionCollector(this@TargetSettingViewModel, 10))
        }
        // Sent after the settings collector is launched.
        repository.send(InitSettings)
    }

    override fun onCleared() {
        repository.parameters()
        super.onCleared()
    }

    fun setEnabled(switchState: Boolean) {
        repository.send(SetTargetEnabled(switcherState = switchState))
    }
}
