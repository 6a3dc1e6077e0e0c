/*
 * Suspending block that collects settings events into kind 2, which casts each value to Boolean
 * and processes a NotificationSettingsAlertState intent.
 */
package app.history3

import notifications.settings.NotificationSettingsController
import kotlinx.coroutines.CoroutineScope

internal class CollectLoadSuspend(
    val controller: NotificationSettingsController,
    val store: HistoryStore
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.settingsEventFlow.collect(
            TaskEventCollector(store, 2)
        )
    }
}
