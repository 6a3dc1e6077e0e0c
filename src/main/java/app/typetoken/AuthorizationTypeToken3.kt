/*
 * TypeReference of AuthorizationController, whose generic argument survives erasure through
 * subclassing.
 */
package app.typetoken

import account.data.AuthorizationController
import org.kodein.type.TypeReference

internal class AuthorizationTypeToken3 : TypeReference<AuthorizationController>()
