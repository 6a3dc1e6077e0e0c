package app.actionhistory3

import app.grouphistory.menu.HistoryModelCollector
import com.ru.notifications.vk.feature.action.history.presentation.fragment.ActionHistoryFragment

/**
 * Every call collects into the same shared HistoryModelCollector instance.
 */
suspend fun ActionHistoryListCollector(fragment: ActionHistoryFragment) {
    val state = fragment.viewModel.historyStateFlow
    state.collect(HistoryModelCollector.instance)
}
