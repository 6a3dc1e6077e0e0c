/*
 * Another distinct subclass whose superclass signature carries AuthorizationController for Kodein.
 */
package app.typetoken

import account.data.AuthorizationController
import org.kodein.type.TypeReference

internal class AuthorizationTypeToken28 : TypeReference<AuthorizationController>()
