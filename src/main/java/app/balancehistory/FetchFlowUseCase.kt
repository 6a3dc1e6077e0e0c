package app.balancehistory

import app.storage.DatabaseProvider as BalanceHistoryRepositoryImpl
import database.CoreDatabaseNotifyLambda as TableNotifier
import app.flow.CachedFlow
import app.historycache.request.CacheParameters
import app.historycache.request.CacheSourceBase

internal class FetchFlowUseCase(
    private val repository: BalanceHistoryRepositoryImpl
) : CacheSourceBase() {
    /**
     * cacheParameters are ignored. Every call empties the BalanceHistory table.
     */
    override operator fun invoke(
        @Suppress("UNUSED_PARAMETER")
        cacheParameters: CacheParameters
    ): CachedFlow<Unit> =
        CachedFlow {
            // DeleteBalanceHistory: every BalanceHistory row, with no filter (AppModuleInitializer
            // kind 2 pairs the same statement id with the same notification).
            repository.runWithRetry({ queries ->
                queries.driver.execute(1146303320, "DELETE FROM BalanceHistory", 0, null)
                queries.notifyTables(1146303320, TableNotifier(queries, 2))
            }, null)
            // Unit is emitted only after the delete returns, so collectors can treat it as
            // completion.
            emit(Unit)
        }
}
