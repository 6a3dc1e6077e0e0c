/*
 * Suspends while handling each repository action through collector kind 2, which shows dialogs or
 * navigates back.
 */
package app.di4

import com.ru.notifications.vk.feature.notificationsettings.presentation.fragment.NotificationSettingsFragment

internal suspend fun NotificationSettingsFragment.collectSettingsUpdate() {
    viewModel.settingsRepository.actionFlow.collect(
        SettingsEventCollector(
            this,
            2
        )
    )
}
