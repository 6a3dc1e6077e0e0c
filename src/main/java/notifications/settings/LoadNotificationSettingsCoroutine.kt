/*
 * Reloads notification settings by reading three preference flows one after another into refs. It
 * combines them with the system settings already held in the passed state, then publishes a new
 * NotificationSettingsState and emits its alert flag. BooleanFlowCollector writes into the refs
 * while each flow is collected. The controller's settingsState is replaced before settingsEvents
 * receives the flag.
 */
package notifications.settings

import autostart.NotificationTypeParameters
import com.ru.notifications.vk.core.model.notificationsetting.InternalNotificationSettingTypeModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

suspend fun NotificationSettingsController.loadNotificationSettingsCoroutine(
    notificationSettingsState: NotificationSettingsState,
    source: CoroutineScope,
    job: az.h1_2,
) {
    val systemNotificationSettings = notificationSettingsState.system
    // Stays false if the flow completes without emitting, and the next collect starts only after
    // this one returns.
    val events = Ref.BooleanRef()
    getPreferencesUseCase.observeEnabled(
        NotificationTypeParameters(
            InternalNotificationSettingTypeModel.EVENTS
        )
    ).collect(
        BooleanFlowCollector(events, 0)
    )
    val balance = Ref.BooleanRef()
    getPreferencesUseCase.observeEnabled(
        NotificationTypeParameters(
            InternalNotificationSettingTypeModel.BALANCE
        )
    ).collect(
        BooleanFlowCollector(balance, 1)
    )
    val wakeScreen = Ref.BooleanRef()
    getPreferencesUseCase.observeEnabled(
        NotificationTypeParameters(
            InternalNotificationSettingTypeModel.WAKE_SCREEN
        )
    ).collect(
        BooleanFlowCollector(wakeScreen, 2)
    )

    val notificationSettingsAlert = !(events.element && !systemNotificationSettings.balance && !systemNotificationSettings.wakeScreen && !systemNotificationSettings.alert)
    if (debugEnabled) {
        AppLogger.debug("NOTIFICATION SETTINGS ALERT LOAD COMPLETE!", source::class.simpleName!!)
    }

    az.e0_2.m(job)
    // System values are copied unchanged from the incoming state, and only the internal values
    // come from the flows.
    settingsState.value = NotificationSettingsState(
        InternalNotificationSettings(
            events.element,
            balance.element,
            wakeScreen.element,
        ),
        SystemNotificationSettings(
            systemNotificationSettings.events,
            systemNotificationSettings.balance,
            systemNotificationSettings.wakeScreen,
            systemNotificationSettings.alert,
        ),
        notificationSettingsAlert,
    )
    settingsEvents.emit(notificationSettingsAlert)
}
