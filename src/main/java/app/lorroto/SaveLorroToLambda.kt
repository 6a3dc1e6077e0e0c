/*
 * Writes the lorroTo value from its parameters into preferences, then emits Unit once to signal
 * completion.
 */
package app.lorroto

import app.prefs.VkPreferences
import kotlinx.coroutines.flow.FlowCollector

class SaveLorroToLambda(
    private val repository: SaveLorroToUseCase,
    private val params: Parameters,
) {
    suspend fun collect(collector: FlowCollector<Unit>) {
        // Throws ClassCastException unless the repository is a VkPreferences.
        val preferences = repository.repository as VkPreferences
        preferences.setLorroTo(params.lorroTo)

        collector.emit(Unit)
    }
}
