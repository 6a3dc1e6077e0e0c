/*
 * Deletes balance history through the database provider each time its cached flow runs, then emits
 * a single Unit; the cache parameters are ignored.
 */
package app.balancehistory

import app.storage.DatabaseProvider as BalanceHistoryRepositoryImpl
import app.actionhistory2.DeleteBalanceHistory
import database.CoreDatabaseQueries
import app.flow.CachedFlow
import app.historycache.request.CacheParameters
import app.historycache.request.CacheSourceBase

internal class FetchFlowUseCase(
    private val repository: BalanceHistoryRepositoryImpl
) : CacheSourceBase() {
    override fun createFlow(
        @Suppress("UNUSED_PARAMETER")
        cacheParameters: CacheParameters
    ): CachedFlow<Unit> =
        CachedFlow {
            @Suppress("UNCHECKED_CAST")
            repository.runWithRetry(DeleteBalanceHistory(2, null) as suspend (CoreDatabaseQueries) -> Any, null)
            // Reached only after runWithRetry returns, so this Unit signals that the delete call
            // has finished.
            emit(Unit)
        }
}
