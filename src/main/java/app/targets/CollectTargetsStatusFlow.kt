package app.targets

import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Unlike the load and update collectors, no scope is passed here.
 */
class CollectTargetsStatusFlow(private val targetsFragment: TargetsFragment) {

    /**
     * Suspends until the calling scope is cancelled: viewModelState, a shared flow, never completes.
     */
    suspend operator fun CoroutineScope.invoke(): Nothing = targetsFragment.presenter.viewModelState
        .collect(TargetsEmitter(
            targetsFragment,
            10
        ))
}
