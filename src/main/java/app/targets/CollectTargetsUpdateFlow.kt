package app.targets

import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Same shape as the load collector, but reads alertEnabledState and passes selector 8.
 */
class CollectTargetsUpdateFlow(private val targetsFragment: TargetsFragment) {

    /**
     * collect suspends until the calling scope is cancelled: alertEnabledState, a shared flow, never completes.
     */
    suspend operator fun CoroutineScope.invoke(): Nothing = targetsFragment.presenter.alertEnabledState
        .collect(TargetsEmitter(
            this,
            targetsFragment,
            8
        ))
}
