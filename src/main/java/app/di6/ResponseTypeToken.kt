/*
 * Captures TargetsV2QueuedStoreParameters as a runtime generic type for Kodein lookups.
 */
package app.di6

import app.targets3.TargetsV2QueuedStoreParameters
import org.kodein.type.TypeReference

internal class ResponseTypeToken : TypeReference<TargetsV2QueuedStoreParameters>()
