package app.bindings

import app.history4.TargetRepository
import org.kodein.type.TypeReference

/**
 * Captures TargetRepository as a generic type argument readable through superType.
 */
internal class TargetRepositoryToken() : TypeReference<TargetRepository>() {
    constructor(ignored: Int) : this()
}
