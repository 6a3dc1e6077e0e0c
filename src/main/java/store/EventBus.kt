package store

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** App-wide signal bus of the data layer: one Unit per event, no replay. */
class EventBus {
    val mutableEvents = MutableSharedFlow<Unit>()
    val events = mutableEvents.asSharedFlow()

    /** Events that carry a value (e.g. a target added elsewhere), for the stores that collect it. */
    private val valueEvents = MutableSharedFlow<Any>()
    val flow = valueEvents.asSharedFlow()

    suspend fun post(event: Any) {
        valueEvents.emit(event)
    }
}
