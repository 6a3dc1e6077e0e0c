package app.settings.ui

import android.app.Application
import cache.ItemCache as DiffCache
import com.ru.notifications.vk.core.model.diffutil.SettingNotificationModelModelsComparator
import com.ru.notifications.vk.core.model.notificationsetting.SystemNotificationSettingModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.notifications.state.Success
import app.settings.items.SettingItem
import app.notifications.state.NotificationSettingsStore
import org.koin.core.context.GlobalContext
import viewmodel.BaseViewModel

internal class NotificationSettingsViewModel(
    application: Application
) : BaseViewModel(application) {
    val settingsRepository: NotificationSettingsStore = GlobalContext.get().get<NotificationSettingsStore>()

    val mutableUiState = MutableStateFlow<Any>(Loading)
    val uiState = mutableUiState.asStateFlow()
    val events = MutableSharedFlow<SystemNotificationSettingModel>()
    val eventFlow = events.asSharedFlow()

    /** What the screen shows: its rows or loading. */
    val state = uiState
    /** The system items the user tapped: each opens its system screen. */
    val loadEvent = eventFlow
    /** The store's one-off effects for the screen (messages, leaving the screen). */
    val updateEvent = settingsRepository.actionFlow

    val diffCache = DiffCache()
    val comparator = SettingNotificationModelModelsComparator()

    val onInternalEnabledStateChangedListener = SettingsDispatcher(this, 0)
    val onSystemClickListener = SettingsMapper(this, 0)
    /** Maps a setting model to its list row (header, switch or system item). */
    val itemMapper = SettingsMapper(this, 1)

    init {
        scopeProvider().scope.launch {
            // The rows once the store holds the loaded models, loading before that
            // (SettingsEventCollector kind 0 shows them).
            settingsRepository.state.collect { state ->
                mutableUiState.value = (state as? Success)?.let { Content(it.modelList.map { model -> itemMapper(model) as SettingItem }) } ?: Loading
            }
        }
    }

    override fun onCleared() {
        settingsRepository.stop()
        super.onCleared()
    }
}
