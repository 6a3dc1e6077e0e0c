/*
 * Kodein type token for RequestAdapter; the Int constructor ignores its argument.
 */
package app.bindings

import adapters.bridge.RequestAdapter
import org.kodein.type.TypeReference

internal class FlowTypeToken() : TypeReference<RequestAdapter>() {
    constructor(i: Int) : this()
}
