package app.bindings

import app.settings.BalanceSettings
import org.kodein.type.TypeReference as r_2

/**
 * Captures BalanceSettings as a Kodein generic type token.
 */
internal class CardTypeToken() : r_2<BalanceSettings>() {
    /**
     * The Int argument is ignored and builds the same token.
     */
    constructor(i: Int) : this()
}
