/*
 * Each time the set use case emits, patches the controller's cached state with the new value of
 * one toggle and recomputes the alert flag. It then broadcasts the alert on the controller's event
 * flow. The system fields are taken from the cached state unchanged, and the alert formula matches
 * the one in loadSettings.
 */
package notifications.settings

import com.ru.notifications.vk.core.model.notificationsetting.InternalNotificationSettingTypeModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.logging.Logger

class SettingUpdateCollector(
    private val controller: NotificationSettingsController,
    private val settingType: InternalNotificationSettingTypeModel,
    private val enabled: Boolean,
    private val owner: CoroutineScope
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (controller.loggingEnabled) {
            Logger.debug(
                "NOTIFICATION SETTING type=$settingType SET enabled=$enabled COMPLETE!",
                owner::class.simpleName!!
            )
        }

        // With no loaded state the value stays null and nothing is patched, and the broadcast
        // below then sends false.
        controller.settingsState.value = controller.settingsStateHolder.value?.let { current ->
            val events = if (settingType == InternalNotificationSettingTypeModel.EVENTS) enabled else current.internal.events
            current.copy(
                internal = InternalNotificationSettings(
                    events,
                    if (settingType == InternalNotificationSettingTypeModel.BALANCE) enabled else current.internal.balance,
                    if (settingType != InternalNotificationSettingTypeModel.WAKE_SCREEN) current.internal.wakeScreen else enabled
                ),
                notificationSettingsAlert = !(events && !current.system.postNotificationsRequired &&
                    !current.system.autostartRequired && !current.system.batteryOptimizations)
            )
        }

        // Reads back the value just written, and emit suspends until subscribers receive it.
        controller.settingsEvents.emit(controller.settingsStateHolder.value?.notificationSettingsAlert ?: false)
    }
}
