package app.bindings

import app.actionhistory2.VkApplicationsRepository
import org.kodein.type.TypeReference

/**
 * Captures VkApplicationsRepository via superType, the same type argument as VkApplicationsToken.
 */
internal class VkApplicationsRepositoryToken() : TypeReference<VkApplicationsRepository>() {
    constructor(ignored: Int) : this()
}
