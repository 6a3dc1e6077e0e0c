/*
 * Captures ActionHistoryApi via superType for ProviderBinder's id 1 lookup.
 */
package app.bindings

import app.history4.ActionHistoryApi
import org.kodein.type.TypeReference

internal class ActionHistoryApiToken() : TypeReference<ActionHistoryApi>() {
    constructor(ignored: Int) : this()
}
