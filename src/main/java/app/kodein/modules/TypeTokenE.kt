/*
 * Kodein type token capturing VkApplicationsRepository as a runtime type.
 */
package app.kodein.modules

import app.actionhistory2.VkApplicationsRepository
import org.kodein.type.TypeReference

internal class TypeTokenE : TypeReference<VkApplicationsRepository>()
