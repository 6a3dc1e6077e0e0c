/*
 * Suspend function object that passes the wrapped code to the repository's fetchUser and emits its
 * single result to the given collector.
 */
package app.auth2

import kotlinx.coroutines.flow.FlowCollector

internal class ExchangeCodeFlow(
    private val useCase: ExchangeCodeUseCase,
    private val parameters: CodeParameters,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emit(
            useCase.repository.fetchUser(
                code = parameters.code,
            )
        )
}
