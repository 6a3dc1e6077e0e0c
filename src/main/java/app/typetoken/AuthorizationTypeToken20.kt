/*
 * Kodein TypeReference subclass recording AuthorizationController as its generic argument at
 * runtime.
 */
package app.typetoken

import account.data.AuthorizationController
import org.kodein.type.TypeReference

internal class AuthorizationTypeToken20 : TypeReference<AuthorizationController>()
