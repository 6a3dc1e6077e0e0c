package app.store

class EffectsCollector(private val store: BaseStore) {
    /**
     * Any kind other than 0–2 treats values as the ids of drained queues (showMessage).
     */
    suspend operator fun invoke() {
        store.scope.queueEmptied.collect(StoreCollector(store, 3))
    }
}
