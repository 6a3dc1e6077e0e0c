/*
 * Captures ParametersRepository as a generic type argument readable through superType.
 */
package app.bindings

import app.history4.ParametersRepository
import org.kodein.type.TypeReference

class ParametersRepositoryToken() : TypeReference<ParametersRepository>() {
    constructor(ignored: Int) : this()
}
