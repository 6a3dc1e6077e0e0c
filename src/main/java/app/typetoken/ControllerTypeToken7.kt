/*
 * TypeReference subclass recording AuthorizeUseCase for runtime type lookup by Kodein.
 */
package app.typetoken

import app.auth2.AuthorizeUseCase
import org.kodein.type.TypeReference

internal class ControllerTypeToken7 : TypeReference<AuthorizeUseCase>()
