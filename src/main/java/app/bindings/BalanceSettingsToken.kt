/*
 * Captures BalanceSettings via superType for ProviderBinder's id 0 lookup.
 */
package app.bindings

import app.settings.BalanceSettings
import org.kodein.type.TypeReference

internal class BalanceSettingsToken() : TypeReference<BalanceSettings>() {
    constructor(ignored: Int) : this()
}
