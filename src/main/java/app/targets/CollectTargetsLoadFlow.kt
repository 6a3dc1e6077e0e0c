package app.targets

import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Runs as an extension on the caller's CoroutineScope, which is handed on to the collector
 * together with the fragment.
 */
class CollectTargetsLoadFlow(private val targetsFragment: TargetsFragment) {

    /**
     * collect suspends until the calling scope is cancelled: quinaryClickState, a shared flow, never completes.
     */
    suspend operator fun CoroutineScope.invoke(): Nothing = targetsFragment.presenter.quinaryClickState
        .collect(TargetsEmitter(
            this,
            targetsFragment,
            7
        ))
}
