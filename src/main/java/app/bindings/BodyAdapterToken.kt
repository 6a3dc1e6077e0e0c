/*
 * Captures BodyAdapter as a generic type argument readable through superType.
 */
package app.bindings

import adapters.bridge.BodyAdapter
import org.kodein.type.TypeReference

internal class BodyAdapterToken() : TypeReference<BodyAdapter>() {
    constructor(ignored: Int) : this()
}
