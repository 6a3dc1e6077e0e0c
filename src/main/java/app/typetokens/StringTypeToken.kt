/*
 * Kodein TypeReference that captures String; the Int constructor ignores its argument.
 */
package app.typetokens

import org.kodein.type.TypeReference

internal class StringTypeToken() : TypeReference<String>() {
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int) : this()
}
