/*
 * Kodein type token capturing AuthSettings through its generic superclass at runtime.
 */
package app.typetokens2

import app.settings.AuthSettings
import org.kodein.type.TypeReference

internal class CatalogTypeToken() : TypeReference<AuthSettings>() {
    constructor(ignored: Int) : this()
}
