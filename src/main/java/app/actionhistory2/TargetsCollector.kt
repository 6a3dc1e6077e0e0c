package app.actionhistory2

import common.runBlock

class TargetsCollector(
    private val repository: GroupRepository,
) : suspend (Throwable) -> Unit {

    /**
     * Any error clears all stored targets; the error isn't inspected.
     */
    override suspend fun invoke(error: Throwable) {
        repository.database.openDatabase().runBlock {
            db.clearTargets()
        }
    }

}
