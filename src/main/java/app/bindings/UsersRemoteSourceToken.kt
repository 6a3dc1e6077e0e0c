package app.bindings

import app.evrabex.repository.UsersRemoteSource
import org.kodein.type.TypeReference

/**
 * Captures UsersRemoteSource as a generic type argument readable through superType.
 */
internal class UsersRemoteSourceToken() : TypeReference<UsersRemoteSource>() {
    constructor(ignored: Int) : this()
}
