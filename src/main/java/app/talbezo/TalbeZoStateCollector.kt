/*
 * Collects the view model's state holder flow and hands every state to TalbeZoUiCollector with
 * kind 0, which renders it on the fragment.
 */
package app.talbezo

import com.ru.notifications.vk.feature.balancereplenishmentadvertising.presentation.fragment.GarvaToAdvertisingDialogFragment
import kotlinx.coroutines.CoroutineScope

internal class TalbeZoStateCollector(
    private val fragment: GarvaToAdvertisingDialogFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = fragment.viewModel.stateHolder.flow
        flow.collect(TalbeZoUiCollector(fragment, 0))
    }
}
