/*
 * Fetches authorization data from the use case's repository and emits it once to the collector.
 */
package auth.usecase

import kotlinx.coroutines.flow.FlowCollector

class FetchEmitter(private val useCase: SecondaryRepositoryUseCase) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val items = useCase.repository.fetchAuthorizationData()
        collector.emit(items)
    }
}
