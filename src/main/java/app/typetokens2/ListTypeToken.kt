package app.typetokens2

import app.settings.VkSettings
import org.kodein.type.TypeReference as r_2

/**
 * Token for VkSettings; the Int constructor ignores its argument and delegates.
 */
internal class ListTypeToken() : r_2<VkSettings>() {
    constructor(ignored: Int) : this()
}
