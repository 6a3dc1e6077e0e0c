/*
 * Kodein TypeReference that captures Boolean; the Int constructor ignores its argument.
 */
package app.typetokens

import org.kodein.type.TypeReference

internal class BooleanTypeToken() : TypeReference<Boolean>() {
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int) : this()
}
