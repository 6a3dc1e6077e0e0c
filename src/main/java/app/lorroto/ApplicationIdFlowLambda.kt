/*
 * Reads the stored application id from the settings behind a GetLorroToUseCase and emits it,
 * possibly null, as a single flow value.
 */
package app.lorroto

import app.prefs.VkPreferences
import kotlinx.coroutines.flow.FlowCollector

class ApplicationIdFlowLambda(
    private val useCase: GetLorroToUseCase,
) {
    suspend fun collect(collector: FlowCollector<String?>) {
        // Throws ClassCastException unless the repository is a VkPreferences.
        val preferences = useCase.repository as VkPreferences

        val result = preferences.settings.getString(
            VkPreferences::class.simpleName.toString() + "_vk_application_id"
        )

        collector.emit(result)
    }
}
