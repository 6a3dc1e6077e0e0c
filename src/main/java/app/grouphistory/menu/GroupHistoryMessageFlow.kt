package app.grouphistory.menu

import com.ru.notifications.vk.feature.group.history.presentation.fragment.GroupHistoryFragment
import kotlinx.coroutines.CoroutineScope

class GroupHistoryMessageFlow(
    private val fragment: GroupHistoryFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Item clicks use emitter kind 1, while the toolbar state uses 0 on the same fragment.
        fragment.viewModel.clickStateFlow.collect(HistoryEmitter(fragment, 1))
    }
}
