/*
 * Routes primaryClickState targets to TargetsEmitter kind 3, which navigates with
 * TargetsToTalreLorDirection for each clicked target.
 */
package app.targets

import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment

class TargetsSubscriptionCollector(private val fragment: TargetsFragment) {

    suspend operator fun invoke() {
        fragment.presenter.primaryClickState.collect(TargetsEmitter(fragment, 3))
    }
}
