/*
 * Kodein type token capturing DatabaseProvider as a runtime type.
 */
package app.kodein.modules

import app.storage.DatabaseProvider
import org.kodein.type.TypeReference

internal class TypeTokenT : TypeReference<DatabaseProvider>()
