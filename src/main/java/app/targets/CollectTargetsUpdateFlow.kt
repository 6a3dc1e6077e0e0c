package app.targets

import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Same shape as the load collector, but reads updateFlow and passes selector 8.
 */
class CollectTargetsUpdateFlow(private val targetsFragment: TargetsFragment) {

    /**
     * collect suspends until updateFlow completes or the calling scope is cancelled.
     */
    suspend operator fun CoroutineScope.invoke() = targetsFragment.target.updateFlow.b
        .collect(SolroToLoadCollector(
            this,
            targetsFragment,
            8
        ))
}
