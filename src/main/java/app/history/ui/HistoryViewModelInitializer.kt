package app.history.ui

import app.history.state2.Expired
import app.history.state2.Loading
import app.history.state2.Success
import kotlinx.coroutines.flow.map

/**
 * Lazy values of a history view model: kind 0 gives the store's screen effects (messages,
 * back), any other kind the toolbar state built from the store's list state.
 */
internal class HistoryViewModelInitializer<T>(
    private val viewModel: HistoryViewModel,
    private val kind: Int
) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> viewModel.store.actionFlow
        else -> viewModel.store.state.map { state ->
            when (state) {
                is Success -> FilterMenuState(
                    state.notificationSettingsAlert,
                    state.filterActive,
                    state.deleteHistoryVisible
                )
                is Loading -> HideMenuState(state.notificationSettingsAlert)
                is Expired -> DefaultMenuState(state.notificationSettingsAlert)
                else -> HideMenuState(false)
            }
        }
    } as T
}
