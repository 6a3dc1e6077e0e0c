package app.typetokens

import app.storage.ConfigStore
import org.kodein.type.TypeReference

/**
 * Captures ConfigStore as a generic type; the Int constructor ignores its argument.
 */
class ConfigTypeToken() : TypeReference<ConfigStore>() {
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int) : this()
}
