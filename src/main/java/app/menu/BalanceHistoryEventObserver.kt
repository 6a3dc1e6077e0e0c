package app.menu

import com.ru.notifications.vk.feature.balance.history.presentation.fragment.BalanceHistoryFragment

/**
 * Наблюдатель за событиями модели представления истории баланса
 */
class BalanceHistoryEventObserver(private val fragment: BalanceHistoryFragment) {

    /**
     * Наблюдает за событиями модели представления истории баланса
     */
    suspend fun observe() {
        // Every event goes to the single BalanceHistoryEventCollector object. This call suspends
        // until collection ends or is cancelled.
        fragment.viewModel.events.collect(BalanceHistoryEventCollector)
    }

}
