package app.store

class StateEmitter(
    private val store: BaseStore,
    private val intent: HistoryAction
) {
    /**
     * Bypasses the task queue and reduces against the current state immediately.
     */
    suspend operator fun invoke() {
        store.emitter.emit(
            store.reducer.E(store.stateFlow.value, intent)
        )
    }
}
