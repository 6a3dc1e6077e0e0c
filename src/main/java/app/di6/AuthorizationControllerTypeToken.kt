package app.di6

import account.data.AuthorizationController
import org.kodein.type.TypeReference as r_2

/**
 * Token for nullable AuthorizationController; the Int constructor ignores its argument.
 */
internal class AuthorizationControllerTypeToken() : r_2<AuthorizationController?>() {
    constructor(i: Int) : this()
}
