/*
 * Wraps a TargetRepository so that load returns a cold flow. Each collection runs loadPage once
 * and emits a single fetchTargets result.
 */
package app.pagination

import app.history4.TargetRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.usecase.RepositorySource

internal class PageUseCase(
    val repository: TargetRepository
) : RepositorySource<TargetRepository>() {

    fun load(parameters: PageRequest): Flow<Any?> = flow {
        loadPage(
            useCase = this@PageUseCase,
            request = parameters
        )
    }
}
