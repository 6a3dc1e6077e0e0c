package notificationsettings

import android.app.Application
import diff.DiffHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import viewmodel.BaseViewModel

/** Holds the notification settings state ActionCollector (kind 4) builds, rows kept through the diff. */
class NotificationSettingsViewModel(application: Application) : BaseViewModel(application) {
    val mutableState = MutableStateFlow<NotificationSettingsViewState>(NotificationSettingsLoadingState)
    val state = mutableState.asStateFlow()
    val diffHelper = DiffHelper()
}
