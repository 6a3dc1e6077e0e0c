/*
 * Kodein type reference capturing the nullable EventBus type; the Int constructor ignores its
 * argument.
 */
package app.di6

import store.EventBus
import org.kodein.type.TypeReference

internal class EventBusTypeToken() : TypeReference<EventBus?>() {
    constructor(i: Int) : this()
}
