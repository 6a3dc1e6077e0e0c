/*
 * Kodein type reference capturing kotlinx.serialization Json, imported under an alias.
 */
package app.di2

import kotlinx.serialization.json.Json as JsonCodec
import org.kodein.type.TypeReference

internal class JsonCodecTypeToken : TypeReference<JsonCodec>()
