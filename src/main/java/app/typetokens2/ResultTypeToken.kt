/*
 * Kodein type token capturing BalanceSettings through its generic superclass at runtime.
 */
package app.typetokens2

import app.settings.BalanceSettings
import org.kodein.type.TypeReference

internal class ResultTypeToken() : TypeReference<BalanceSettings>() {
    constructor(ignored: Int) : this()
}
