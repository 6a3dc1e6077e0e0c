/*
 * Suspends while rendering each value of the view model's state through the kind 0 collector.
 */
package app.di4

import com.ru.notifications.vk.feature.notificationsettings.presentation.fragment.NotificationSettingsFragment

internal suspend fun NotificationSettingsFragment.collectSettingsState() {
    viewModel.state.collect(
        SettingsEventCollector(
            this,
            0
        )
    )
}
