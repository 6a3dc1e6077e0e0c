/*
 * Captures LastViewedIdUseCase as a generic type argument readable through superType.
 */
package app.bindings

import app.balancehistory.LastViewedIdUseCase
import org.kodein.type.TypeReference

internal class LastViewedIdUseCaseToken() : TypeReference<LastViewedIdUseCase>() {
    constructor(ignored: Int) : this()
}
