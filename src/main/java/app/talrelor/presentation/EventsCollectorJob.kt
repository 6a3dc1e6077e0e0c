/*
 * Suspends while collecting the fragment view model's state flow, handing each emitted value to a
 * TalreLorCollector in its index 0, state-rendering mode.
 */
package app.talrelor.presentation

import com.ru.notifications.vk.feature.talrelor.presentation.fragment.TalreLorFragment

class EventsCollectorJob(
    private val fragment: TalreLorFragment
) {

    suspend fun collect() {
        fragment.viewModel.state.collect(
            collector = TalreLorCollector(
                fragment = fragment,
                index = 0
            )
        )
    }

}
