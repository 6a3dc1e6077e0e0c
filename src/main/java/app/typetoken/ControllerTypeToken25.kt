/*
 * Preserves HistoryCacheSource as the superclass type argument for Kodein lookup.
 */
package app.typetoken

import app.historycache.HistoryCacheSource
import org.kodein.type.TypeReference

internal class ControllerTypeToken25 : TypeReference<HistoryCacheSource>()
