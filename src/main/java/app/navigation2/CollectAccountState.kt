package app.navigation2

import account.data.ApplicationStartupController
import com.ru.notifications.vk.presentation.MainActivity

/**
 * Type 7: the authorization updates of the start-up controller (ApplicationStartupController).
 */
suspend fun CollectAccountState(activity: MainActivity) {
    with(activity.viewModel) {
        settings.accountAccessStateController.authorizationUpdates.collect(MainStateCollector(activity, 7))
    }
}
