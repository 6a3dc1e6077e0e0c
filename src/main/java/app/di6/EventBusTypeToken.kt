package app.di6

import events.EventBus
import org.kodein.type.TypeReference as r_2

/**
 * Token for nullable EventBus; the Int constructor ignores its argument.
 */
class EventBusTypeToken() : r_2<EventBus?>() {
    constructor(i: Int) : this()
}
