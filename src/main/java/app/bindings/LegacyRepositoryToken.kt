/*
 * Captures LegacyRepository via superType for ProviderBinder's id 21 lookup.
 */
package app.bindings

import app.history4.LegacyRepository
import org.kodein.type.TypeReference

class LegacyRepositoryToken() : TypeReference<LegacyRepository>() {
    constructor(ignored: Int) : this()
}
