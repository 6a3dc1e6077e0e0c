package app.di6

import app.targets2.TalreLorStoreParameters
import org.kodein.type.TypeReference as r_2

/**
 * Unlike the other tokens, this type argument is non-null; Int is ignored.
 */
internal class TalreLorStoreParametersTypeToken() : r_2<TalreLorStoreParameters>() {
    constructor(i: Int) : this()
}
