package app.bindings

import app.balancehistory.FetchFlowUseCase
import org.kodein.type.TypeReference

/**
 * superType yields FetchFlowUseCase. Every Int passed builds an identical token.
 */
class FetchFlowUseCaseToken() : TypeReference<FetchFlowUseCase>() {
    constructor(ignored: Int) : this()
}
