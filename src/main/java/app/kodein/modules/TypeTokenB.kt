/*
 * Kodein type token capturing DatabaseJsonHolder as a runtime type.
 */
package app.kodein.modules

import app.actionhistory2.DatabaseJsonHolder
import org.kodein.type.TypeReference

internal class TypeTokenB : TypeReference<DatabaseJsonHolder>()
