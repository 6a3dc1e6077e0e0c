/*
 * Routes settingsRepository.changes to TargetsEmitter kind 2: one-off message dialogs and
 * scroll-to-top list updates.
 */
package app.targets

import com.ru.notifications.vk.feature.targets.presentation.fragment.TargetsFragment

class TargetsEventCollector(private val fragment: TargetsFragment) {

    suspend operator fun invoke() {
        val events = fragment.presenter.settingsRepository.changes
        events.collect(TargetsEmitter(fragment, 2))
    }
}
