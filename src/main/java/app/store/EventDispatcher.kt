/*
 * When invoked, sends the one stored event into the store's event channel.
 */
package app.store

class EventDispatcher(
    private val store: BaseStore,
    private val event: StoreEvent
) {
    suspend operator fun invoke() = store.eventChannel.send(event)
}
