package notifications2

import notifications.settings.NotificationSettingsController

suspend fun HistoryStore.ObserveLoadCoroutine(source: NotificationSettingsController) {
    // Each settings event must be a Boolean and becomes NotificationSettingsAlertState.
    source.settingsEventFlow.flow.collect(HistoryEffectCollector(this, 2))
}
