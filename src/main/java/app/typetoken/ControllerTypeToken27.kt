package app.typetoken

import app.lorroto.GetLorroToUseCase
import org.kodein.type.TypeReference

/**
 * Subclass preserves GetLorroToUseCase through erasure for Kodein type lookup.
 */
internal class ControllerTypeToken27 : TypeReference<GetLorroToUseCase>()
