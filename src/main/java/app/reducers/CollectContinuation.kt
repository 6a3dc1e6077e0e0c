package app.reducers

import account.data.AuthorizationController
import app.targets2.EffectCollector as RepositoryCollector
import app.targets2.TargetStore as SolroToRepository

/**
 * Suspends until collection of messageFlow ends or the calling coroutine is cancelled. Every
 * emitted value goes to the single RepositoryCollector built from callback and 0.
 */
internal suspend fun collectContinuation(repository: AuthorizationController, callback: SolroToRepository) {
    repository.messageFlow.collect(RepositoryCollector(callback, 0))
}
