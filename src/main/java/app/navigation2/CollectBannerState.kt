/*
 * Routes the view model's state into MainStateCollector type 0, the banner handler.
 */
package app.navigation2

import com.ru.notifications.vk.presentation.MainActivity

suspend fun CollectBannerState(activity: MainActivity) {
    with(activity.viewModel) {
        state.collect(MainStateCollector(activity, 0))
    }
}
