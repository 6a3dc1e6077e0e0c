/*
 * Called with a failure, opens the owner's database and clears stored groups; the error goes
 * unread.
 */
package app.actionhistory2

import common.runBlock

class GroupsCollector(
    private val owner: HistoryStoreModule
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        owner.database.openDatabase().runBlock {
            db.clearGroups()
        }
    }

}
