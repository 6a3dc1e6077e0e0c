/*
 * Kodein type reference capturing the non-null TalreLorStoreParameters type, unlike its nullable
 * siblings; the Int constructor ignores its argument.
 */
package app.di6

import app.targets2.TalreLorStoreParameters
import org.kodein.type.TypeReference

internal class TalreLorStoreParametersTypeToken() : TypeReference<TalreLorStoreParameters>() {
    constructor(i: Int) : this()
}
