/*
 * Captures CollectStoreParameters as a runtime generic type for Kodein lookups.
 */
package app.di6

import app.collect.CollectStoreParameters
import org.kodein.type.TypeReference

internal class MapperTypeToken : TypeReference<CollectStoreParameters>()
