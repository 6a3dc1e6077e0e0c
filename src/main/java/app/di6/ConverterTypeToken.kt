/*
 * Captures notifications2.HistoryStore as a runtime generic type for Kodein lookups.
 */
package app.di6

import notifications2.HistoryStore
import org.kodein.type.TypeReference

internal class ConverterTypeToken : TypeReference<HistoryStore>()
