package app.store

class EffectsCollector(private val store: BaseStore) {
    /**
     * Any kind other than 0–2 treats values as message strings.
     */
    suspend operator fun invoke() = store.scope.messageFlow.collect(StoreCollector(store, 3))
}
