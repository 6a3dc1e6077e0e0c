package app.collect

import kotlinx.coroutines.flow.FlowCollector

/**
 * What a GarvaToStore collector of the authorization flows reports to.
 */
typealias EventEffectListener = GarvaToStore

/**
 * Collects the authorization messages (kind 0) and results (kind 1): either one means the account
 * changed, so the store loads its data again.
 */
class EventEffectEmitter(
    private val listener: EventEffectListener,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        listener.sendEvent(GarvaToInit)
    }
}
