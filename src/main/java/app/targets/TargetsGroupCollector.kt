/*
 * Renders the presenter's alertState through TargetsEmitter kind 0: the loading state, the empty
 * view and the diffed target list.
 */
package app.targets

import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment

class TargetsGroupCollector(private val fragment: TargetsFragment) {

    suspend operator fun invoke() {
        fragment.presenter.alertState.collect(TargetsEmitter(fragment, 0))
    }
}
