/*
 * Given a failure, opens the repository's database and clears users, communities and target
 * briefs, in that order.
 */
package app.actionhistory2

import common.runBlock

class TargetsLoader(
    private val repository: ActionHistoryRepository
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        repository.database.openDatabase().runBlock {
            users.clearUsers()
            communities.clearCommunities()
            targetBrief.clearTargetBrief()
        }
    }

}
