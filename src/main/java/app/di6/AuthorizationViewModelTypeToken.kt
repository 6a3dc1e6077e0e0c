/*
 * Kodein type reference capturing the nullable AuthorizationViewModel type; the Int constructor
 * ignores its argument.
 */
package app.di6

import app.authorization.flow.AuthorizationViewModel
import org.kodein.type.TypeReference

internal class AuthorizationViewModelTypeToken() : TypeReference<AuthorizationViewModel?>() {
    constructor(i: Int) : this()
}
