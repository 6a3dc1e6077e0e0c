/*
 * Collects the store's task flow with StoreCollector kind 2, which enqueues each task on its
 * queue.
 */
package app.store

class StateCollector(private val store: BaseStore) {
    suspend operator fun invoke() {
        store.taskFlow.collect(StoreCollector(store, 2))
    }
}
