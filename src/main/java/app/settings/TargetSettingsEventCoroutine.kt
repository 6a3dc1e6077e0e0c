package app.settings

import com.ru.notifications.vk.feature.targetsettings.presentation.fragment.TargetSettingsFragment

/**
 * Handles the one-time events emitted by the view model.
 */
suspend fun TargetSettingsFragment.observeEvents() {
    // Index 1 makes the collector cast every event to CancellableEventBase.
    viewModel.eventSource.events.collect(TargetSettingsFlowCollector(this, 1))
}
