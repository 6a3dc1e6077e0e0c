/*
 * Collects the view model's screen states into FilterUiStateCollector's rendering branch,
 * suspending meanwhile.
 */
package app.ralledor.filter

import com.ru.notifications.vk.feature.veldanix.presentation.fragment.VeldaNixFragment

internal suspend fun VeldaNixFragment.subscribeFilterUiState() = viewModel.stateHolder.collect(FilterUiStateCollector(this, 0))
