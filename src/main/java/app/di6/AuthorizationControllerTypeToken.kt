/*
 * Kodein type reference capturing the nullable AuthorizationController type; the Int constructor
 * ignores its argument.
 */
package app.di6

import account.data.AuthorizationController
import org.kodein.type.TypeReference

internal class AuthorizationControllerTypeToken() : TypeReference<AuthorizationController?>() {
    constructor(i: Int) : this()
}
