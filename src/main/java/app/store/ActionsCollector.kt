/*
 * Collects the store's event flow with StoreCollector kind 0, which passes each value to
 * handleEvent.
 */
package app.store

class ActionsCollector(private val store: BaseStore) {
    suspend operator fun invoke(){
        store.eventFlow.collect(StoreCollector(store, 0))
    }
}
