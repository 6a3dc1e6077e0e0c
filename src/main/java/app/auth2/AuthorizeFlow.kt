/*
 * Suspend function object that, when invoked with a flow collector, calls the use case's
 * repository with every authorization parameter and emits the one result.
 */
package app.auth2

import kotlinx.coroutines.flow.FlowCollector

internal class AuthorizeFlow(
    private val useCase: AuthorizeUseCase,
    private val parameters: AuthorizationParameters,
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Each call emits exactly one value; if fetchUserByDetails throws, the exception reaches the
     * caller and nothing is emitted.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emit(
        useCase.repository.fetchUserByDetails(
            lorroTo = parameters.lorroTo,
            code = parameters.code,
            codeVerifier = parameters.codeVerifier,
            redirectUri = parameters.redirectUri,
            deviceId = parameters.deviceId,
            state = parameters.state,
        ),
    )
}
