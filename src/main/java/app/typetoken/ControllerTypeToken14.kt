/*
 * Captures TargetIdUseCase as the TypeReference generic argument for Kodein lookup.
 */
package app.typetoken

import app.targetsetting.TargetIdUseCase
import org.kodein.type.TypeReference

internal class ControllerTypeToken14 : TypeReference<TargetIdUseCase>()
