package app.di6

import app.collect.GarvaToStore
import org.kodein.type.TypeReference

/**
 * This captures GarvaToStore as a runtime type token for Kodein lookups.
 */
internal class ParserTypeToken : TypeReference<GarvaToStore>()
