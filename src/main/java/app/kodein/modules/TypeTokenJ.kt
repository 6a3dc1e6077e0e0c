/*
 * Kodein type token capturing ActionHistoryRepository as a runtime type.
 */
package app.kodein.modules

import app.actionhistory2.ActionHistoryRepository
import org.kodein.type.TypeReference

internal class TypeTokenJ : TypeReference<ActionHistoryRepository>()
