package app.store

class KeyCollector(private val store: BaseStore) {
    suspend operator fun invoke() {
        // Kind 1 ignores the value and calls init for each effect emitted.
        store.effectFlow.collect(StoreCollector(store, 1))
    }
}
