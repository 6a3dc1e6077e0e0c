/*
 * Captures TargetListStore as a runtime generic type for Kodein lookups.
 */
package app.di6

import app.targets3.TargetListStore
import org.kodein.type.TypeReference

internal class RequestTypeToken : TypeReference<TargetListStore>()
