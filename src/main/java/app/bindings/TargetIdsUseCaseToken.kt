package app.bindings

import app.base.TargetIdsUseCase
import org.kodein.type.TypeReference

/**
 * Captures TargetIdsUseCase as a generic type argument readable through superType.
 */
internal class TargetIdsUseCaseToken() : TypeReference<TargetIdsUseCase>() {
    constructor(ignored: Int) : this()
}
