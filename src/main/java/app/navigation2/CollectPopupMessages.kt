package app.navigation2

import com.ru.notifications.vk.presentation.MainActivity

/**
 * Type 3 also reads messages and opens a message dialog.
 */
suspend fun CollectPopupMessages(activity: MainActivity) {
    with(activity.viewModel) {
        eventSources().dialogEvents().messages.collect(MainStateCollector(activity, 3))
    }
}
