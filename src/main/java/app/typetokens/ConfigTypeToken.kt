/*
 * Kodein TypeReference that captures DatabaseDriverFactory; the Int constructor ignores its
 * argument.
 */
package app.typetokens

import app.storage.DatabaseDriverFactory as ConfigStore
import org.kodein.type.TypeReference

internal class ConfigTypeToken() : TypeReference<ConfigStore>() {
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int) : this()
}
