/*
 * Reads one of three notification switches from preferences, chosen by type, and emits it once per
 * collection of the returned flow.
 */
package autostart

import app.prefs.NotificationPreferences
import com.ru.notifications.vk.core.model.notificationsetting.InternalNotificationSettingTypeModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import app.settings.NotificationSettings
import app.usecase.RepositorySource

class ObserveNotificationSettingUseCase(
    val repository: NotificationSettings,
) : RepositorySource<NotificationSettings>() {

    fun observeEnabled(
        parameters: NotificationTypeParameters,
    ) =
        flow {
            val collector: FlowCollector<Boolean> = this

            // This when is an expression, so it must cover every type; a new type needs a branch
            // here and in SetNotificationEnabledEmitter.
            collector.emit(
                when (parameters.type) {
                    // Each branch casts repository to NotificationPreferences and throws
                    // ClassCastException during collection if it is another kind.
                    InternalNotificationSettingTypeModel.BALANCE ->
                        (repository as NotificationPreferences).getBalanceNotificationEnabled()

                    InternalNotificationSettingTypeModel.EVENTS ->
                        (repository as NotificationPreferences).getEventsNotificationEnabled()

                    InternalNotificationSettingTypeModel.WAKE_SCREEN ->
                        (repository as NotificationPreferences).getWakeScreenOnSettingNotificationEnabled()
                }
            )
        }
}
