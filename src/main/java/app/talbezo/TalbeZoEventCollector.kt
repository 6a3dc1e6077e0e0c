package app.talbezo

import com.ru.notifications.vk.feature.balancereplenishmentadvertising.presentation.fragment.GarvaToAdvertisingDialogFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Handles every view-model event through kind 1, the message and action branch of
 * TalbeZoUiCollector.
 */
internal class TalbeZoEventCollector(
    private val fragment: GarvaToAdvertisingDialogFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = fragment.viewModel.events.flow
        flow.collect(
            TalbeZoUiCollector(fragment, 1)
        )
    }
}
