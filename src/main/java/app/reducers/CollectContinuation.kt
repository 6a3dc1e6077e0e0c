package app.reducers

import account.data.AuthorizationController

/**
 * Suspends until collection of messageFlow.flow ends or the calling coroutine is cancelled. Every
 * emitted value goes to the single RepositoryCollector built from callback and 0.
 */
suspend fun collectContinuation(repository: AuthorizationController, callback: SolroToRepository) {
    repository.messageFlow.flow.collect(RepositoryCollector(callback, 0))
}
