/*
 * Kodein type token capturing kotlinx Json as a runtime type.
 */
package app.kodein.modules

import kotlinx.serialization.json.Json
import org.kodein.type.TypeReference

internal class TypeTokenZ : TypeReference<Json>()
