/*
 * Sends each tertiaryClickState value to TargetsEmitter kind 5, which opens action history or an
 * enable-subscription prompt.
 */
package app.targets

import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment

class TargetsAlertCollector(private val fragment: TargetsFragment) {

    suspend operator fun invoke() {
        fragment.presenter.tertiaryClickState.collect(TargetsEmitter(fragment, 5))
    }
}
