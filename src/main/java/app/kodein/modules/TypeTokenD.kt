/*
 * Kodein type token capturing HistoryStoreModule as a runtime type.
 */
package app.kodein.modules

import app.actionhistory2.HistoryStoreModule
import org.kodein.type.TypeReference

internal class TypeTokenD : TypeReference<HistoryStoreModule>()
