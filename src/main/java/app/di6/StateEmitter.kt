/*
 * Pushes a Unit signal into the container's event bus through a suspending emit.
 */
package app.di6

class StateEmitter(
    private val container: AppContainer,
) {
    suspend fun emit() {
        container.eventBus.mutableEvents.emit(Unit)
    }
}
