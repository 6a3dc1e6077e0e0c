package app.di2

import app.json.JsonCodec
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference keeps the type argument JsonCodec available at runtime for Kodein.
 */
class JsonCodecTypeToken : TypeReference<JsonCodec>()
