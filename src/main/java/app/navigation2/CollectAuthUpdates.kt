package app.navigation2

import com.ru.notifications.vk.presentation.MainActivity

/**
 * Type 6: each String is shown as a one-button alert.
 */
suspend fun CollectAuthUpdates(activity: MainActivity) {
    with(activity.viewModel) {
        eventSources().dialogEvents().alerts.collect(MainStateCollector(activity, 6))
    }
}
