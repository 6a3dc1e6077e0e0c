/*
 * Kodein type reference capturing the nullable TargetSettingsStoreParameters type; the Int
 * constructor ignores its argument.
 */
package app.di6

import org.kodein.type.TypeReference
import targetsettings.TargetSettingsStoreParameters

internal class TargetSettingsStoreParametersTypeToken() : TypeReference<TargetSettingsStoreParameters?>() {
    constructor(i: Int) : this()
}
