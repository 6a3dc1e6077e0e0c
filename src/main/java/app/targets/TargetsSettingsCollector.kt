/*
 * Routes secondaryClickState view–target pairs to TargetsEmitter kind 4, which shows the target's
 * popup menu.
 */
package app.targets

import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment

class TargetsSettingsCollector(private val fragment: TargetsFragment) {

    suspend operator fun invoke() {
        fragment.presenter.secondaryClickState.collect(TargetsEmitter(fragment, 4))
    }
}
