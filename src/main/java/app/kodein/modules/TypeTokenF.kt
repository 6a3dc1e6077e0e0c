/*
 * Kodein type token capturing LocalDataSource as a runtime type.
 */
package app.kodein.modules

import app.actionhistory2.LocalDataSource
import org.kodein.type.TypeReference

internal class TypeTokenF : TypeReference<LocalDataSource>()
