/*
 * Forwards view model messages to TargetAddStateCollector's type-1 branch, which shows a dialog or
 * goes back.
 */
package app.targetadd.ui

import com.ru.notifications.vk.feature.targetadd.presentation.fragment.TargetAddDialogFragment

internal suspend fun TargetAddDialogFragment.collectRepositoryFlow() {
    viewModel.messageDispatcher.messages.collect(TargetAddStateCollector(this, 1))
}
