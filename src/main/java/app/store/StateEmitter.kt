/*
 * Reduces one history action into the store's state; update may rerun the reducer if the state
 * changes between read and write.
 */
package app.store

import kotlinx.coroutines.flow.update

class StateEmitter(
    private val store: BaseStore,
    private val intent: HistoryAction
) {
    suspend operator fun invoke() {
        store.emitter.update { state ->
            store.reducer.E(state, intent) as HistoryState
        }
    }
}
