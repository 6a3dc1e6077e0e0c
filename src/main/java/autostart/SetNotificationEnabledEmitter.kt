/*
 * Writes one notification switch to preferences under a key built from NotificationPreferences'
 * class name and the type, then emits Unit once.
 */
package autostart

import app.prefs.NotificationPreferences
import com.ru.notifications.vk.core.model.notificationsetting.InternalNotificationSettingTypeModel
import kotlinx.coroutines.flow.FlowCollector

class SetNotificationEnabledEmitter(
    val params: SetNotificationParams,
    val useCase: NotificationSettingsUseCase,
) {
    suspend fun emitTo(collector: FlowCollector<Unit>) {
        // The cast throws ClassCastException when the use case's repository is another
        // NotificationSettings.
        with((useCase.repository as NotificationPreferences)) {
            // Example: type EVENTS with enabled false stores false under
            // NotificationPreferences_events_notification_enabled, and the other two keys are left
            // untouched.
            when (params.type) {
                InternalNotificationSettingTypeModel.BALANCE ->
                    settings.putBoolean(
                        "${NotificationPreferences::class.simpleName}_balance_notification_enabled",
                        params.enabled
                    )

                InternalNotificationSettingTypeModel.EVENTS ->
                    settings.putBoolean(
                        "${NotificationPreferences::class.simpleName}_events_notification_enabled",
                        params.enabled
                    )

                InternalNotificationSettingTypeModel.WAKE_SCREEN ->
                    settings.putBoolean(
                        "${NotificationPreferences::class.simpleName}_wake_screen_on_setting_notification_enabled",
                        params.enabled
                    )
            }
        }
        // If putBoolean throws, nothing is emitted and the exception reaches the flow's collector.
        collector.emit(Unit)
    }
}
