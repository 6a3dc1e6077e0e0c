/*
 * Sends clickStateFlow values to an ActionHistoryStateCollector with index 1, while the router
 * flow's collector uses index 0.
 */
package app.actionhistory3

import com.ru.notifications.vk.feature.action.history.presentation.fragment.ActionHistoryFragment

suspend fun ActionHistoryUpdatesCollector(fragment: ActionHistoryFragment) {
    val flow = fragment.viewModel.clickStateFlow
    flow
        .collect(ActionHistoryStateCollector(fragment, 1))
}
