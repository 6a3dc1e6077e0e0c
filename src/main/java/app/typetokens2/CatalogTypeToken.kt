package app.typetokens2

import app.settings.AuthSettings
import org.kodein.type.TypeReference as r_2

/**
 * Token for AuthSettings; the Int constructor ignores its argument and delegates.
 */
internal class CatalogTypeToken() : r_2<AuthSettings>() {
    constructor(ignored: Int) : this()
}
