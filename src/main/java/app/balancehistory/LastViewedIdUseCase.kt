package app.balancehistory

import app.balance.BalanceSettings
import app.common.flow.CachedFlow
import app.common.repository.RepositorySource
import kotlinx.coroutines.flow.Flow

internal class LastViewedIdUseCase(
    private val repository: BalanceSettings
) : RepositorySource() {
    /**
     * Each call gives a new flow that emits the stored id, which may be null.
     */
    operator fun invoke(): Flow<String?> =
        CachedFlow { emit(repository.getBalanceHistoryLastViewedId()) }
}
