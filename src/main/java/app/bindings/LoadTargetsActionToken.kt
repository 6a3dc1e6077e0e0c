/*
 * Captures LoadTargetsAction as a generic type argument readable through superType.
 */
package app.bindings

import app.base.LoadTargetsAction
import org.kodein.type.TypeReference

internal class LoadTargetsActionToken() : TypeReference<LoadTargetsAction>() {
    constructor(ignored: Int) : this()
}
