package app.actionhistory2

/**
 * The error observer of the balance history cache (BalanceHistoryRepositoryImpl.historyFlow): when a
 * read or write of the BalanceHistory table fails, the table is emptied, as the other history
 * caches do (ActionHistoryRepository.writeScope), so a bad row cannot fail every later read.
 */
class DatabaseInitCoroutine(
    private val cacheRepository: BalanceHistoryRepositoryImpl
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        cacheRepository.database.openDatabase().run {
            driver.execute(1146303320, "DELETE FROM BalanceHistory", 0, null)
            notifyTables(1146303320) { historyListeners }
        }
    }
}
