/*
 * Collects the notification settings controller's event flow with MainPopupHandler rather than a
 * MainStateCollector.
 */
package app.navigation2

import com.ru.notifications.vk.presentation.MainActivity

suspend fun CollectSettingsState(activity: MainActivity) {
    with(activity.viewModel) {
        settings.notificationSettingsController.settingsEventFlow.collect(MainPopupHandler)
    }
}
