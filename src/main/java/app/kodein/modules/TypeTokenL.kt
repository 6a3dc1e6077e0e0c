/*
 * Kodein type token capturing GroupHistoryCacheStore as a runtime type.
 */
package app.kodein.modules

import app.actionhistory2.GroupHistoryCacheStore
import org.kodein.type.TypeReference

internal class TypeTokenL : TypeReference<GroupHistoryCacheStore>()
