/*
 * When invoked, evaluates the block and sends its result, null included, into the store's effect
 * channel.
 */
package app.store

class StoreBlockRunner(
    private val store: BaseStore,
    private val block: () -> Any?
) {
    suspend operator fun invoke() = store.effectChannel.send(block())
}
