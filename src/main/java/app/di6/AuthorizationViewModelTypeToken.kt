package app.di6

import app.authorization.flow.AuthorizationViewModel
import org.kodein.type.TypeReference as r_2

/**
 * Token for nullable AuthorizationViewModel; the Int constructor ignores its argument.
 */
internal class AuthorizationViewModelTypeToken() : r_2<AuthorizationViewModel?>() {
    constructor(i: Int) : this()
}
