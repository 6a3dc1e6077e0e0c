package app.bindings

import adapters.bridge.RequestAdapter
import org.kodein.type.TypeReference as r_2

/**
 * Captures RequestAdapter as a Kodein generic type token.
 */
internal class FlowTypeToken() : r_2<RequestAdapter>() {
    /**
     * The Int argument is ignored and builds the same token.
     */
    constructor(i: Int) : this()
}
