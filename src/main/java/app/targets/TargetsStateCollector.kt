/*
 * Routes modelState to TargetsEmitter kind 1, which shows the enable-any-subscription dialog for
 * each value.
 */
package app.targets

import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment

class TargetsStateCollector(private val fragment: TargetsFragment) {

    suspend operator fun invoke() {
        fragment.presenter.modelState.collect(TargetsEmitter(fragment, 1))
    }
}
