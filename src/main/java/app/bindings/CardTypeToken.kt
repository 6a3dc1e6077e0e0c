/*
 * Kodein type token for BalanceSettings; the Int constructor ignores its argument.
 */
package app.bindings

import app.settings.BalanceSettings
import org.kodein.type.TypeReference

internal class CardTypeToken() : TypeReference<BalanceSettings>() {
    constructor(i: Int) : this()
}
