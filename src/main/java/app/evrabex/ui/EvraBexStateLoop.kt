package app.evrabex.ui

import app.history.items2.VkUserEvent
import com.ru.notifications.vk.feature.evrabex.presentation.fragment.EvraBexFragment
import kotlinx.coroutines.flow.filterIsInstance

/** Shows the picker store's one-off effects (VkUserEvent) through EvraBexStateObserver while the view exists. */
suspend fun EvraBexFragment.EvraBexStateLoop() {
    viewModel.repository.actionFlow.filterIsInstance<VkUserEvent>().collect(EvraBexStateObserver(this, 1))
}
