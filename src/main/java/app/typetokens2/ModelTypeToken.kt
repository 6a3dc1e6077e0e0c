/*
 * Kodein type token capturing ApiSettings through its generic superclass at runtime.
 */
package app.typetokens2

import app.settings.ApiSettings
import org.kodein.type.TypeReference

internal class ModelTypeToken() : TypeReference<ApiSettings>() {
    constructor(ignored: Int) : this()
}
