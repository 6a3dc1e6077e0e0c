package app.typetokens2

import app.settings.BalanceSettings
import org.kodein.type.TypeReference as r_2

/**
 * Token for BalanceSettings; the Int constructor ignores its argument and delegates.
 */
internal class ResultTypeToken() : r_2<BalanceSettings>() {
    constructor(ignored: Int) : this()
}
