package app.menu

import app.data.mapping.ActionCollector
import com.ru.notifications.vk.feature.balance.history.presentation.fragment.BalanceHistoryFragment

/**
 * Наблюдатель за изменениями состояния модели представления истории баланса
 */
class BalanceHistoryStateObserver(private val fragment: BalanceHistoryFragment) {

    /**
     * Наблюдает за изменениями состояния модели представления истории баланса
     */
    suspend fun observe() {
        // Suspends while the flow is collected. Cancelling the caller's coroutine is what stops
        // observing.
        fragment.viewModel.stateFlow().collect(ActionCollector(fragment, 2))
    }

}
