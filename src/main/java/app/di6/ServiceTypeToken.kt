/*
 * Captures app.history3.HistoryStore as a runtime generic type for Kodein.
 */
package app.di6

import app.history3.HistoryStore
import org.kodein.type.TypeReference

internal class ServiceTypeToken : TypeReference<HistoryStore>()
