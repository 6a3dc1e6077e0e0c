package app.typetoken

import auth.usecase.UserAuthRepositoryUseCase
import org.kodein.type.TypeReference

/**
 * Captures UserAuthRepositoryUseCase via the superclass signature, surviving erasure.
 */
class ControllerTypeToken16 : TypeReference<UserAuthRepositoryUseCase>()
