package app.pagination

import app.history4.TargetRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import usecase.FlowUseCase

class PageUseCase(
    val repository: TargetRepository
) : FlowUseCase<PageRequest, Any?>() {

    /**
     * The flow is cold, so the repository is queried again on each collection, with one emission
     * per collect.
     */
    override fun load(parameters: PageRequest): Flow<Any?> = flow {
        loadPage(
            useCase = this@PageUseCase,
            request = parameters
        )
    }
}
