/*
 * Kodein type token capturing VkSettings through its generic superclass at runtime.
 */
package app.typetokens2

import app.settings.VkSettings
import org.kodein.type.TypeReference

internal class ListTypeToken() : TypeReference<VkSettings>() {
    constructor(ignored: Int) : this()
}
