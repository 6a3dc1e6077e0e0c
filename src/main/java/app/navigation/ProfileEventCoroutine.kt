package app.navigation

import com.ru.notifications.vk.feature.profile.presentation.fragment.ProfileFragment

/**
 * Handles the one-time events emitted by the view model.
 */
suspend fun ProfileFragment.observeEvents() {
    // Index 1 makes the collector cast every event to CancellableMessage.
    viewModel.eventSource.events.collect(ProfileFlowCollector(this, 1))
}
