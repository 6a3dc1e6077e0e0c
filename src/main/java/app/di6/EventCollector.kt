package app.di6

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands every value of one source to the container's event stream, tagged with [kind]:
 * 0 server selection completed, 1 authorization event, 2 authorization message,
 * 3 authorization result (user switched), 4 advertising update task, 5 event bus.
 */
class EventCollector(
    private val container: AppContainer,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        container.channel.emit(ContainerEvent(kind, value))
    }

    data class ContainerEvent(val kind: Int, val value: Any?)
}
