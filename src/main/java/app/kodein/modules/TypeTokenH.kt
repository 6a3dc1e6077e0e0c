/*
 * Kodein type token capturing GroupRepository as a runtime type.
 */
package app.kodein.modules

import app.actionhistory2.GroupRepository
import org.kodein.type.TypeReference

internal class TypeTokenH : TypeReference<GroupRepository>()
