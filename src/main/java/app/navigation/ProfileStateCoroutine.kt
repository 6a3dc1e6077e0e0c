package app.navigation

import com.ru.notifications.vk.feature.profile.presentation.fragment.ProfileFragment

/**
 * Renders every profile state emitted by the view model.
 */
suspend fun ProfileFragment.observeState(): Nothing =
    viewModel.state.collect(ProfileFlowCollector(this, 0))
