/*
 * Suspends while collecting the view model repository's eventFlow, routing each value to a
 * TalreLorCollector with index 1, which reads it as an AppMessage.
 */
package app.talrelor.presentation

import com.ru.notifications.vk.feature.talrelor.presentation.fragment.TalreLorFragment

class StateCollectorJob(
    private val fragment: TalreLorFragment
) {

    suspend fun collect() {
        fragment.viewModel.repository.eventFlow.collect(
            collector = TalreLorCollector(
                fragment = fragment,
                index = 1
            )
        )
    }

}
