package app.grouphistory.menu

import com.ru.notifications.vk.feature.group.history.presentation.fragment.GroupHistoryFragment
import kotlinx.coroutines.CoroutineScope

class GroupHistoryMessageFlow(
    private val fragment: GroupHistoryFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Messages use collector kind 1, while the UI-state flow uses 0 on the same fragment.
        fragment.viewModel.messages.collect(GroupHistoryCollector(fragment, 1))
    }
}
