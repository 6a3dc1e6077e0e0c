package app.typetoken

import app.lorroto.SaveLorroToUseCase
import org.kodein.type.TypeReference

/**
 * Subclassing keeps SaveLorroToUseCase available to Kodein at runtime.
 */
internal class ControllerTypeToken17 : TypeReference<SaveLorroToUseCase>()
