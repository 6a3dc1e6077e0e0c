package app.evrabex.repository

import app.collect.GarvaToInit
import app.history4.GarvaToRepository
import app.usecase.RepositorySource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Claims the rewarded-ad replenishment once the views are done (v1/balance/replenishment/advertising);
 * the server credits the balance. Then the store loads the views left again.
 */
class UsersLocalSource(
    val repository: GarvaToRepository
) : RepositorySource<GarvaToRepository>() {
    operator fun invoke(): Flow<Any> = flow {
        repository.replenish()
        emit(GarvaToInit)
    }
}
