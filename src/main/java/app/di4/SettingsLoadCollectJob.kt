/*
 * Suspends while collecting the view model's eventFlow, running the kind 1 system action for each
 * setting model.
 */
package app.di4

import com.ru.notifications.vk.feature.notificationsettings.presentation.fragment.NotificationSettingsFragment

internal suspend fun NotificationSettingsFragment.collectSettingsLoad() {
    viewModel.eventFlow.collect(
        SettingsEventCollector(
            this,
            1
        )
    )
}
