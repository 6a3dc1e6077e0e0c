package app.di6

import store.EventBus
import org.kodein.type.TypeReference as r_2

/**
 * Token for nullable EventBus; the Int constructor ignores its argument.
 */
internal class EventBusTypeToken() : r_2<EventBus?>() {
    constructor(i: Int) : this()
}
