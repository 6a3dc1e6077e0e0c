package app.actionhistory2

/**
 * What SolroToRepository does when reading or writing the sign-in code's text fails: the stored
 * UserAuthorizationCodeData row is dropped, so a later read finds nothing rather than a broken row.
 */
class HistoryObserver(
    private val repository: SolroToRepository
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        repository.database.openDatabase().run {
            driver.execute(null, "DELETE FROM UserAuthorizationCodeData", 0, null)
        }
    }
}
