/*
 * Feeds each router emission to an ActionHistoryStateCollector created with index 0, suspending
 * while collection lasts.
 */
package app.actionhistory3

import com.ru.notifications.vk.feature.action.history.presentation.fragment.ActionHistoryFragment

suspend fun ActionHistoryStateFlowCollector(fragment: ActionHistoryFragment) {
    fragment.viewModel.router.collect(ActionHistoryStateCollector(fragment, 0))
}
