package app.evrabex.ui

import com.ru.notifications.vk.feature.evrabex.presentation.fragment.EvraBexFragment

/** Shows the picker's state (SolroToViewModel.items) through EvraBexStateObserver while the view exists. */
suspend fun EvraBexFragment.EvraBexItemsLoop() {
    viewModel.items.collect(EvraBexStateObserver(this, 0))
}
