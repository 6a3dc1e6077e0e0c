/*
 * Captures MapTargetsAction as a generic type argument readable through superType.
 */
package app.bindings

import app.base.MapTargetsAction
import org.kodein.type.TypeReference

internal class MapTargetsActionToken() : TypeReference<MapTargetsAction>() {
    constructor(ignored: Int) : this()
}
