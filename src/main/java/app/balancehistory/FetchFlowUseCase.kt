package app.balancehistory

import app.actionhistory2.BalanceHistoryRepositoryImpl
import app.actionhistory2.DeleteBalanceHistory
import app.flow.CachedFlow
import app.historycache.request.CacheParameters
import app.historycache.request.CacheSourceBase

internal class FetchFlowUseCase(
    private val repository: BalanceHistoryRepositoryImpl
) : CacheSourceBase() {
    /**
     * cacheParameters are ignored. Every call applies DeleteBalanceHistory to the database.
     */
    override operator fun invoke(
        @Suppress("UNUSED_PARAMETER")
        cacheParameters: CacheParameters
    ): CachedFlow<Unit> =
        CachedFlow {
            repository.applyOperationOnDatabase(operation = DeleteBalanceHistory())
            // Unit is emitted only after the delete returns, so collectors can treat it as
            // completion.
            emit(Unit)
        }
}
