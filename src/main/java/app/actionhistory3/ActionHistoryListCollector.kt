package app.actionhistory3

import com.ru.notifications.vk.feature.action.history.presentation.fragment.ActionHistoryFragment

/**
 * Every call collects into the same shared SolroToLoadCollector instance.
 */
suspend fun ActionHistoryListCollector(fragment: ActionHistoryFragment) {
    val state = fragment.presenter.loadStateFlow
    state.collect(SolroToLoadCollector.instance)
}
