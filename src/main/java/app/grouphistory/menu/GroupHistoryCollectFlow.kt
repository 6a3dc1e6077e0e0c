package app.grouphistory.menu

import com.ru.notifications.vk.feature.group.history.presentation.fragment.GroupHistoryFragment
import kotlinx.coroutines.CoroutineScope

class GroupHistoryCollectFlow(
    private val fragment: GroupHistoryFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Emitter kind 0 is used here; GroupHistoryMessageFlow passes 1 for item clicks.
        fragment.viewModel.router.collect(HistoryEmitter(fragment, 0))
    }
}
