/*
 * Routes quaternaryClickState to TargetsEmitter kind 6 for friend history. The emitter does not
 * keep the scope passed along.
 */
package app.targets

import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment
import kotlinx.coroutines.CoroutineScope

class TargetsSaveCollector(private val scope: CoroutineScope, private val fragment: TargetsFragment) {

    suspend operator fun invoke() {
        fragment.presenter.quaternaryClickState.collect(TargetsEmitter(scope, fragment, 6))
    }
}
