/*
 * Forwards notification settings events to the store through a kind-2 collector expecting
 * Booleans.
 */
package notifications2

import notifications.settings.NotificationSettingsController

internal suspend fun HistoryStore.ObserveLoadCoroutine(source: NotificationSettingsController) {
    source.settingsEventFlow.collect(HistoryEffectCollector(this, 2))
}
