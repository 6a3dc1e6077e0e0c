/*
 * Kodein type token for UserDetailsRepositoryHolder, read from the superclass generic signature.
 */
package app.typetoken

import app.userdetails.UserDetailsRepositoryHolder
import org.kodein.type.TypeReference

internal class ControllerTypeToken23 : TypeReference<UserDetailsRepositoryHolder>()
