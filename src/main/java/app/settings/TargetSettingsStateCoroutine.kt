package app.settings

import com.ru.notifications.vk.feature.targetsettings.presentation.fragment.TargetSettingsFragment

/**
 * Renders every target settings state emitted by the view model.
 */
suspend fun TargetSettingsFragment.observeState(): Nothing =
    viewModel.state.collect(TargetSettingsFlowCollector(this, 0))
