/*
 * TypeReference subclass preserving UserAuthRepositoryUseCase through erasure for Kodein lookup.
 */
package app.typetoken

import auth.usecase.UserAuthRepositoryUseCase
import org.kodein.type.TypeReference

internal class ControllerTypeToken16 : TypeReference<UserAuthRepositoryUseCase>()
