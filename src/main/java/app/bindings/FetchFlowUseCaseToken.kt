/*
 * Captures FetchFlowUseCase as a generic type argument readable through superType.
 */
package app.bindings

import app.balancehistory.FetchFlowUseCase
import org.kodein.type.TypeReference

internal class FetchFlowUseCaseToken() : TypeReference<FetchFlowUseCase>() {
    constructor(ignored: Int) : this()
}
