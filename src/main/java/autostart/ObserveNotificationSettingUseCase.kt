package autostart

import app.prefs.NotificationPreferences
import com.ru.notifications.vk.core.model.notificationsetting.InternalNotificationSettingTypeModel
import flows.CachedFlow
import kotlinx.coroutines.flow.FlowCollector
import settings.NotificationSettings
import usecase.RepositorySource

class ObserveNotificationSettingUseCase(
    val repository: NotificationSettings,
) : RepositorySource<NotificationSettings>() {

    fun observeEnabled(
        parameters: NotificationTypeParameters,
    ) =
        CachedFlow {
            // Emits one value per collection, read from the repository when the flow is collected.
            collector: FlowCollector<Boolean> ->

            collector.emit(
                when (parameters.type) {
                    InternalNotificationSettingTypeModel.Balance ->
                        (repository as NotificationPreferences).isBalanceNotificationEnabled()

                    InternalNotificationSettingTypeModel.Events ->
                        (repository as NotificationPreferences).isEventsNotificationEnabled()

                    InternalNotificationSettingTypeModel.WakeScreenOnSetting ->
                        (repository as NotificationPreferences).isWakeScreenOnSettingNotificationEnabled()
                }
            )
        }
}
