/*
 * Captures ScreenStore as a runtime generic type for Kodein lookups.
 */
package app.di6

import flow.events.ScreenStore
import org.kodein.type.TypeReference

internal class ClientTypeToken : TypeReference<ScreenStore>()
