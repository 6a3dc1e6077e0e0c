package app.navigation2

import account.data.ApplicationStartupController
import com.ru.notifications.vk.presentation.MainActivity

/**
 * startupController.value must be an ApplicationStartupController, or the cast throws.
 */
suspend fun CollectAccountState(activity: MainActivity) {
    with(activity.viewModel) {
        (eventSources().startupController.value as ApplicationStartupController).authorizationUpdates.collect(MainStateCollector(activity, 7))
    }
}
