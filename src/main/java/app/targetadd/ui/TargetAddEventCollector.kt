/*
 * Feeds each view model state into TargetAddStateCollector's state-rendering branch, type 0.
 */
package app.targetadd.ui

import com.ru.notifications.vk.feature.targetadd.presentation.fragment.TargetAddDialogFragment

internal suspend fun TargetAddDialogFragment.onStateFlowCollect() {
    viewModel.state.collect(TargetAddStateCollector(this, 0))
}
