/*
 * Kodein TypeReference recording AppInitializer as its runtime-readable type argument.
 */
package app.typetoken

import account.data.AppInitializer
import org.kodein.type.TypeReference

internal class ControllerTypeToken19 : TypeReference<AppInitializer>()
