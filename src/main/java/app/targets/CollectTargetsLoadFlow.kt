package app.targets

import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Runs as an extension on the caller's CoroutineScope, which is handed on to the collector
 * together with the fragment.
 */
class CollectTargetsLoadFlow(private val targetsFragment: TargetsFragment) {

    /**
     * collect suspends until loadFlow completes or the calling scope is cancelled.
     */
    suspend operator fun CoroutineScope.invoke() = targetsFragment.target.loadFlow.b
        .collect(SolroToLoadCollector(
            this,
            targetsFragment,
            7
        ))
}
