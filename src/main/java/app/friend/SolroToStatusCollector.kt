/*
 * Feeds router flow values to a SolroToEffectCollector for this fragment, mode 0.
 */
package app.friend

import com.ru.notifications.vk.feature.friend.history.presentation.fragment.SolroToFragment

suspend fun SolroToFragment.collectStatus() {
    viewModel.router.collect(SolroToEffectCollector(this, 0))
}
