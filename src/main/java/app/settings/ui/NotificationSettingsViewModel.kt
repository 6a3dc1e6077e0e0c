package app.settings.ui

import android.app.Application
import cache.DiffCache
import com.ru.notifications.vk.core.model.diffutil.SettingNotificationModelModelsComparator
import com.ru.notifications.vk.core.model.notificationsetting.SystemNotificationSettingModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.data.mapping.ActionCollector
import app.notifications.state.NotificationSettingsStore
import org.koin.core.context.GlobalContext
import viewmodel.BaseViewModel

internal class NotificationSettingsViewModel(
    application: Application
) : BaseViewModel(application) {
    val settingsRepository: NotificationSettingsStore = GlobalContext.get().get<NotificationSettingsStore>()

    val mutableUiState = MutableStateFlow<Any>(InitialUiState)
    val uiState = mutableUiState.asStateFlow()
    val events = MutableSharedFlow<SystemNotificationSettingModel>()
    val eventFlow = events.asSharedFlow()

    val diffCache = DiffCache()
    val comparator = SettingNotificationModelModelsComparator()

    val onInternalEnabledStateChangedListener = SettingsDispatcher(this, 0)
    val onSystemClickListener = SettingsMapper(this, 0)

    init {
        scopeProvider().scope.launch {
            settingsRepository.state.collect(ActionCollector(this@NotificationSettingsViewModel, 4))
        }
    }

    override fun onCleared() {
        settingsRepository.clear()
        super.onCleared()
    }
}
