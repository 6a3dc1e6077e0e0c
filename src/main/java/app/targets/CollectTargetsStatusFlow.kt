package app.targets

import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Unlike the load and update collectors, no scope is passed here.
 */
class CollectTargetsStatusFlow(private val targetsFragment: TargetsFragment) {

    /**
     * Suspends until statusFlow completes or the calling scope is cancelled.
     */
    suspend operator fun CoroutineScope.invoke() = targetsFragment.target.statusFlow.b
        .collect(SolroToLoadCollector(
            targetsFragment,
            10
        ))
}
