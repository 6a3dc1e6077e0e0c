/*
 * Collects the view model's historyStateFlow into HistoryModelCollector.instance, suspending until
 * that flow completes or the calling coroutine is cancelled.
 */
package app.grouphistory.menu

import com.ru.notifications.vk.feature.group.history.presentation.fragment.GroupHistoryFragment
import kotlinx.coroutines.CoroutineScope

class GroupHistoryStateFlow(
    private val fragment: GroupHistoryFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.historyStateFlow.collect(HistoryModelCollector.instance)
    }
}
