package app.typetoken

import app.lorroto.SaveLorroToUseCase
import org.kodein.type.TypeReference

/**
 * Subclassing keeps SaveLorroToUseCase available to Kodein at runtime.
 */
class ControllerTypeToken17 : TypeReference<SaveLorroToUseCase>()
