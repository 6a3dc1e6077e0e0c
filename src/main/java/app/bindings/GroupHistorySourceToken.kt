/*
 * Captures GroupHistorySource as a generic type argument readable through superType.
 */
package app.bindings

import adapters.bridge.GroupHistorySource
import org.kodein.type.TypeReference

internal class GroupHistorySourceToken() : TypeReference<GroupHistorySource>() {
    constructor(ignored: Int) : this()
}
