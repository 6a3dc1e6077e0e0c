/*
 * Feeds each value of the view model's history flow into the shared HistoryModelCollector
 * instance.
 */
package app.friend

import app.grouphistory.menu.HistoryModelCollector
import com.ru.notifications.vk.feature.friend.history.presentation.fragment.SolroToFragment

suspend fun SolroToFragment.collectEvents() {
    viewModel.historyStateFlow.collect(HistoryModelCollector.instance)
}
