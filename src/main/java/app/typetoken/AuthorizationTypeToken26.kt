/*
 * Same AuthorizationController token as AuthorizationTypeToken20, kept as a distinct class.
 */
package app.typetoken

import account.data.AuthorizationController
import org.kodein.type.TypeReference

internal class AuthorizationTypeToken26 : TypeReference<AuthorizationController>()
