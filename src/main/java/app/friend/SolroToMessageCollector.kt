/*
 * Feeds click flow values to a SolroToEffectCollector for this fragment, mode 1.
 */
package app.friend

import com.ru.notifications.vk.feature.friend.history.presentation.fragment.SolroToFragment

suspend fun SolroToFragment.collectMessages() {
    viewModel.clickStateFlow.collect(SolroToEffectCollector(this, 1))
}
