/*
 * Routes the repository's one-time events into FilterUiStateCollector's event branch, suspending
 * while collecting.
 */
package app.ralledor.filter

import com.ru.notifications.vk.feature.veldanix.presentation.fragment.VeldaNixFragment

internal suspend fun VeldaNixFragment.subscribeFilterEvents() = viewModel.repository.events.collect(FilterUiStateCollector(this, 1))
