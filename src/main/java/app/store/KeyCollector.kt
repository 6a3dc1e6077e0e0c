package app.store

class KeyCollector(private val store: BaseStore) {
    suspend operator fun invoke() {
        // Kind 1 hands each store effect to render.
        store.effectFlow.collect(StoreCollector(store, 1))
    }
}
