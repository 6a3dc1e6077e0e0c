/*
 * Given a failure, empties the Target table with raw SQL, then notifies target listeners and the
 * target-id list queries.
 */
package app.actionhistory2

class TargetsCollector(
    private val repository: GroupRepository,
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        repository.database.openDatabase().run {
            driver.execute(1990198993, "DELETE FROM Target", 0, null)
            notifyTables(1990198993) { targetListeners + selectTargetIdListQueries }
        }
    }

}
