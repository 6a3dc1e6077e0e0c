package app.typetokens2

import app.settings.ApiSettings
import org.kodein.type.TypeReference as r_2

/**
 * Token for ApiSettings; the Int constructor ignores its argument and delegates.
 */
internal class ModelTypeToken() : r_2<ApiSettings>() {
    constructor(ignored: Int) : this()
}
