package app.di6

import org.kodein.type.TypeReference as r_2
import targetsettings.TargetSettingsStoreParameters

/**
 * Token for nullable TargetSettingsStoreParameters; the Int constructor ignores its argument.
 */
internal class TargetSettingsStoreParametersTypeToken() : r_2<TargetSettingsStoreParameters?>() {
    constructor(i: Int) : this()
}
